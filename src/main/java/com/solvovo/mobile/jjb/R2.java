/*
 * Holds compile-time int constants that name Android resources, grouped by resource type into the
 * nested static final classes id, drawable, dimen, bool, color, attr and array. Each field carries
 * the matching support-library annotation (@IdRes, @DrawableRes, @DimenRes, @BoolRes, @ColorRes,
 * @AttrRes or @ArrayRes), so lint can flag an int from one group that is passed where another
 * group is expected. Every value is a hex literal in the platform's 0xPPTTEEEE resource ID layout:
 * the package byte 0x7f, a type byte shared by all constants of one nested class here, and a
 * 16-bit entry index. Nothing runs at run time; callers only read the fields.
 */
package com.solvovo.mobile.jjb;

import android.support.annotation.IdRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.DimenRes;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.ArrayRes;

/**
 * Final and without a declared constructor, so Java supplies a public no-argument one, but an
 * instance would hold no state: every member is static and is reached by its qualified name, as
 * R2.id.tv_title or R2.color.white_bg. The nested classes serve only as namespaces, so one simple
 * name can sit in two of them without a clash. For example, phone_login is the id 0x7f090279 and
 * also the drawable 0x7f08013a. The type bytes 0x09 and 0x08 keep those two ints apart as well.
 */
public final class R2 {
	/**
	 * Resource holder class. Declares the attr resource constants from pickerview_dividerColor
	 * through windowNoTitle and the array resource constants from btg_report_tag_priority_name
	 * through props_title.
	 */
	
    
	public static final class id {
		/**
		 * Opens the first of two runs of id constants. This run holds 328 fields, from 0x7f090212
		 * to titlebar_bind at 0x7f090359. Because 0x359 minus 0x212 is 0x147, or 327, neighbours
		 * differ by exactly 1. Logs and debuggers usually print the decimal form: 0x7f000000 is
		 * 2130706432, plus 589824 for 0x090000, plus 530 for 0x212, gives 2131296786.
		 */
		@IdRes
		public static final int ll_sign_linearlayout=0x7f090212;
		/**
		 * Entry 0x213 follows 0x212 because names in this run are in ASCII order: "ll_si" sorts
		 * before "ll_sp" since 'i' is below 'p'. A constant inserted by hand between two
		 * neighbours cannot get a fresh number without shifting every later value. A value that is
		 * off by one silently names the neighbouring resource and raises no error.
		 */
		@IdRes
		public static final int ll_sport=0x7f090213;
		/**
		 * Each field is static final with a constant initializer, which makes it a constant
		 * variable. javac copies 0x7f090214 into every class that reads ll_status, so a change
		 * made here reaches callers only after they are recompiled.
		 */
		@IdRes
		public static final int ll_status=0x7f090214;
		/**
		 * A constant variable can serve as a case label in a switch statement and as an annotation
		 * element value. A plain static int field could not. So a switch over clicked view ids may
		 * list ll_switch (0x215) next to any other id here, as long as no two labels share a
		 * value.
		 */
		@IdRes
		public static final int ll_switch=0x7f090215;
		@IdRes
		public static final int ll_tag=0x7f090216;
		/**
		 * The platform Resources API uses such an int as-is.
		 * Resources.getResourceName(0x7f090217), for instance, succeeds only if the packaged
		 * resource table holds that exact ID; otherwise it throws Resources.NotFoundException.
		 */
		@IdRes
		public static final int ll_tap=0x7f090217;
		@IdRes
		public static final int ll_textview=0x7f090218;
		@IdRes
		public static final int ll_this=0x7f090219;
		@IdRes
		public static final int ll_time_selector=0x7f09021a;
		@IdRes
		public static final int ll_top=0x7f09021b;
		@IdRes
		public static final int ll_trans=0x7f09021c;
		/**
		 * A name that is a prefix of another sorts first, so ll_trans (0x21c) precedes
		 * ll_trans_inner (0x21d). ll_trans_inner in turn precedes ll_transfer (0x21e) because '_'
		 * (0x5f) is below 'f' (0x66).
		 */
		@IdRes
		public static final int ll_trans_inner=0x7f09021d;
		@IdRes
		public static final int ll_transfer=0x7f09021e;
		@IdRes
		public static final int ll_transpwd=0x7f09021f;
		@IdRes
		public static final int ll_type=0x7f090220;
		@IdRes
		public static final int ll_update_set=0x7f090221;
		@IdRes
		public static final int ll_user_id=0x7f090222;
		@IdRes
		public static final int ll_usertag=0x7f090223;
		@IdRes
		public static final int ll_vercode=0x7f090224;
		@IdRes
		public static final int ll_webdialog_bg=0x7f090225;
		@IdRes
		public static final int ll_winner=0x7f090226;
		@IdRes
		public static final int ll_withdraw_status=0x7f090227;
		/**
		 * llayout_bg comes after ll_withdraw_status even though both start with "ll". The
		 * comparison is decided at the third character, where '_' (0x5f) is below 'a' (0x61), so
		 * every "ll_" name precedes it and llayout_bg gets 0x228.
		 */
		@IdRes
		public static final int llayout_bg=0x7f090228;
		/**
		 * Mixed case follows ASCII, not dictionary order. In loPageTurningPoint the third
		 * character 'P' (0x50) is below 'a' (0x61), so it takes 0x229, ahead of loading_tv_message
		 * at 0x22a. A rename that only changes letter case can therefore move a constant to a
		 * different place in the sequence.
		 */
		@IdRes
		public static final int loPageTurningPoint=0x7f090229;
		@IdRes
		public static final int loading_tv_message=0x7f09022a;
		@IdRes
		public static final int loading_view=0x7f09022b;
		@IdRes
		public static final int loopView=0x7f09022c;
		@IdRes
		public static final int lv_bank_list=0x7f09022d;
		@IdRes
		public static final int lv_data=0x7f09022e;
		@IdRes
		public static final int lv_details=0x7f09022f;
		@IdRes
		public static final int lv_method=0x7f090230;
		@IdRes
		public static final int lv_recharge_method=0x7f090231;
		@IdRes
		public static final int lv_room=0x7f090232;
		@IdRes
		public static final int lv_settlement=0x7f090233;
		@IdRes
		public static final int lv_task_log=0x7f090234;
		/**
		 * mSecondTen sits between lv_task_log (0x234) and m_iv_jump (0x236). Its second character
		 * 'S' (0x53) is below '_' (0x5f), which in turn is below the 'a' (0x61) of main_container
		 * at 0x237. Its own value is 0x235, entry 565.
		 */
		@IdRes
		public static final int mSecondTen=0x7f090235;
		@IdRes
		public static final int m_iv_jump=0x7f090236;
		@IdRes
		public static final int main_container=0x7f090237;
		@IdRes
		public static final int main_tabbar=0x7f090238;
		@IdRes
		public static final int manualOnly=0x7f090239;
		@IdRes
		public static final int margin=0x7f09023a;
		@IdRes
		public static final int marginBottom=0x7f09023b;
		@IdRes
		public static final int marginLeft=0x7f09023c;
		@IdRes
		public static final int marginRight=0x7f09023d;
		@IdRes
		public static final int marginTop=0x7f09023e;
		@IdRes
		public static final int market_value=0x7f09023f;
		@IdRes
		public static final int masked=0x7f090240;
		@IdRes
		public static final int match_is_live=0x7f090241;
		@IdRes
		public static final int match_name=0x7f090242;
		@IdRes
		public static final int match_title=0x7f090243;
		@IdRes
		public static final int maxHeight=0x7f090244;
		@IdRes
		public static final int maxWidth=0x7f090245;
		@IdRes
		public static final int max_input=0x7f090246;
		@IdRes
		public static final int media_actions=0x7f090247;
		/**
		 * menu0 through menu4 take 0x248 to 0x24c, so menu0 + 3 currently equals menu3. That
		 * equality holds only while no other name sorts between them; one new name in that range
		 * would break it.
		 */
		@IdRes
		public static final int menu0=0x7f090248;
		@IdRes
		public static final int menu1=0x7f090249;
		@IdRes
		public static final int menu2=0x7f09024a;
		@IdRes
		public static final int menu3=0x7f09024b;
		@IdRes
		public static final int menu4=0x7f09024c;
		@IdRes
		public static final int middle=0x7f09024d;
		@IdRes
		public static final int middleText=0x7f09024e;
		/**
		 * min (0x24f) follows middle and middleText because "mid" is below "min" at 'd' versus
		 * 'n'. It precedes minHeight (0x250), minWidth (0x251) and min_input (0x252), first as
		 * their prefix and then because 'H' and 'W' sort below '_'.
		 */
		@IdRes
		public static final int min=0x7f09024f;
		@IdRes
		public static final int minHeight=0x7f090250;
		@IdRes
		public static final int minWidth=0x7f090251;
		@IdRes
		public static final int min_input=0x7f090252;
		@IdRes
		public static final int mina_room_recycleview=0x7f090253;
		@IdRes
		public static final int mini=0x7f090254;
		@IdRes
		public static final int month=0x7f090255;
		@IdRes
		public static final int multiply=0x7f090256;
		@IdRes
		public static final int nameText=0x7f090257;
		@IdRes
		public static final int navigation_header_container=0x7f090258;
		/**
		 * never (0x259), none (0x261) and normal (0x262) get their values only from their place in
		 * the sorted sequence: never, ng_discount, the nmb_ names, no_refresh, none, normal.
		 * "no_refresh" precedes "none" because '_' (0x5f) is below 'n' (0x6e).
		 */
		@IdRes
		public static final int never=0x7f090259;
		@IdRes
		public static final int ng_discount=0x7f09025a;
		/**
		 * nmb_pick_day, nmb_pick_hour, nmb_pick_minute, nmb_pick_month and nmb_pick_year hold
		 * 0x25b to 0x25f in alphabetical order of their last word. So minute (0x25d) comes before
		 * month (0x25e), because "mi" is below "mo".
		 */
		@IdRes
		public static final int nmb_pick_day=0x7f09025b;
		@IdRes
		public static final int nmb_pick_hour=0x7f09025c;
		@IdRes
		public static final int nmb_pick_minute=0x7f09025d;
		@IdRes
		public static final int nmb_pick_month=0x7f09025e;
		@IdRes
		public static final int nmb_pick_year=0x7f09025f;
		@IdRes
		public static final int no_refresh=0x7f090260;
		@IdRes
		public static final int none=0x7f090261;
		@IdRes
		public static final int normal=0x7f090262;
		@IdRes
		public static final int notification_background=0x7f090263;
		@IdRes
		public static final int notification_main_column=0x7f090264;
		@IdRes
		public static final int notification_main_column_container=0x7f090265;
		@IdRes
		public static final int numberPassword=0x7f090266;
		@IdRes
		public static final int okButton=0x7f090267;
		/**
		 * options1 to options3 (0x268 to 0x26a) come before optionspicker (0x26b) because the
		 * digits '1' to '3' (0x31 to 0x33) sort below 'p' (0x70).
		 */
		@IdRes
		public static final int options1=0x7f090268;
		@IdRes
		public static final int options2=0x7f090269;
		@IdRes
		public static final int options3=0x7f09026a;
		@IdRes
		public static final int optionspicker=0x7f09026b;
		@IdRes
		public static final int outmost_container=0x7f09026c;
		@IdRes
		public static final int packed=0x7f09026d;
		@IdRes
		public static final int padding=0x7f09026e;
		@IdRes
		public static final int paddingBottom=0x7f09026f;
		@IdRes
		public static final int paddingLeft=0x7f090270;
		@IdRes
		public static final int paddingRight=0x7f090271;
		@IdRes
		public static final int paddingTop=0x7f090272;
		@IdRes
		public static final int parallax=0x7f090273;
		/**
		 * parent (0x274) precedes parentPanel (0x275) as its prefix. A switch over view ids can
		 * list both as case labels because their values differ.
		 */
		@IdRes
		public static final int parent=0x7f090274;
		@IdRes
		public static final int parentPanel=0x7f090275;
		@IdRes
		public static final int passwordText=0x7f090276;
		@IdRes
		public static final int pb_mission=0x7f090277;
		@IdRes
		public static final int pb_progress=0x7f090278;
		@IdRes
		public static final int phone_login=0x7f090279;
		@IdRes
		public static final int pickerLayout=0x7f09027a;
		@IdRes
		public static final int pin=0x7f09027b;
		@IdRes
		public static final int pinImage=0x7f09027c;
		@IdRes
		public static final int pop_datepicker=0x7f09027d;
		@IdRes
		public static final int priorityPickView=0x7f09027e;
		@IdRes
		public static final int priorityView=0x7f09027f;
		@IdRes
		public static final int progressBar=0x7f090280;
		@IdRes
		public static final int progress_circular=0x7f090281;
		@IdRes
		public static final int progress_horizontal=0x7f090282;
		@IdRes
		public static final int progress_name=0x7f090283;
		/**
		 * pullDownFromTop, pullFromEnd, pullFromStart and pullUpFromBottom take 0x284 to 0x287,
		 * ordered by their capitals 'D', 'F' and 'U'. All four precede pull_to_refresh_image
		 * (0x288) because uppercase letters (0x41 to 0x5a) sort below '_' (0x5f).
		 */
		@IdRes
		public static final int pullDownFromTop=0x7f090284;
		@IdRes
		public static final int pullFromEnd=0x7f090285;
		@IdRes
		public static final int pullFromStart=0x7f090286;
		@IdRes
		public static final int pullUpFromBottom=0x7f090287;
		@IdRes
		public static final int pull_to_refresh_image=0x7f090288;
		@IdRes
		public static final int pull_to_refresh_text=0x7f090289;
		@IdRes
		public static final int pushContainer=0x7f09028a;
		@IdRes
		public static final int quickSignIn=0x7f09028b;
		/**
		 * radio is 0x28c, entry 652 (2 × 256 + 140). The next 34 fields are the rb_ constants from
		 * 0x28d to 0x2ae: 0x2ae minus 0x28d is 0x21, or 33, and one more for the first field.
		 */
		@IdRes
		public static final int radio=0x7f09028c;
		@IdRes
		public static final int rb_end_date=0x7f09028d;
		@IdRes
		public static final int rb_end_days=0x7f09028e;
		@IdRes
		public static final int rb_item=0x7f09028f;
		/**
		 * The first three rb_line groups hold three members each, so a member sits three entries
		 * after its counterpart in the previous group. rb_line2_netbank is 0x294, which equals
		 * rb_line1_netbank 0x291 plus 3. The rb_line4_ group has two members, at 0x299 and 0x29a.
		 */
		@IdRes
		public static final int rb_line1_alipay=0x7f090290;
		@IdRes
		public static final int rb_line1_netbank=0x7f090291;
		@IdRes
		public static final int rb_line1_wechat=0x7f090292;
		@IdRes
		public static final int rb_line2_alipay=0x7f090293;
		@IdRes
		public static final int rb_line2_netbank=0x7f090294;
		@IdRes
		public static final int rb_line2_wechat=0x7f090295;
		@IdRes
		public static final int rb_line3_alipay=0x7f090296;
		@IdRes
		public static final int rb_line3_netbank=0x7f090297;
		@IdRes
		public static final int rb_line3_wechat=0x7f090298;
		@IdRes
		public static final int rb_line4_netbank=0x7f090299;
		@IdRes
		public static final int rb_line4_wechat=0x7f09029a;
		@IdRes
		public static final int rb_myactivity=0x7f09029b;
		@IdRes
		public static final int rb_nb=0x7f09029c;
		/**
		 * The rb_quick1_ to rb_quick3_ groups hold four members each, from 0x29d to 0x2a8, so a
		 * member sits four entries after its counterpart in the previous group. rb_quick3_netbank
		 * at 0x2a6 equals rb_quick1_netbank 0x29e plus 2 × 4.
		 */
		@IdRes
		public static final int rb_quick1_alipay=0x7f09029d;
		@IdRes
		public static final int rb_quick1_netbank=0x7f09029e;
		@IdRes
		public static final int rb_quick1_wechat=0x7f09029f;
		@IdRes
		public static final int rb_quick1_withdraw=0x7f0902a0;
		@IdRes
		public static final int rb_quick2_alipay=0x7f0902a1;
		@IdRes
		public static final int rb_quick2_netbank=0x7f0902a2;
		@IdRes
		public static final int rb_quick2_wechat=0x7f0902a3;
		@IdRes
		public static final int rb_quick2_withdraw=0x7f0902a4;
		@IdRes
		public static final int rb_quick3_alipay=0x7f0902a5;
		@IdRes
		public static final int rb_quick3_netbank=0x7f0902a6;
		@IdRes
		public static final int rb_quick3_wechat=0x7f0902a7;
		@IdRes
		public static final int rb_quick3_withdraw=0x7f0902a8;
		@IdRes
		public static final int rb_rmb=0x7f0902a9;
		@IdRes
		public static final int rb_room=0x7f0902aa;
		@IdRes
		public static final int rb_search=0x7f0902ab;
		@IdRes
		public static final int rb_start_date=0x7f0902ac;
		@IdRes
		public static final int rb_start_days=0x7f0902ad;
		@IdRes
		public static final int rb_xn=0x7f0902ae;
		/**
		 * The six rc_ constants run from rc_all_player (0x2af) to rc_search (0x2b4).
		 * rc_have_chioce (0x2b1) is spelled as shown here, and a reference must match that
		 * spelling exactly.
		 */
		@IdRes
		public static final int rc_all_player=0x7f0902af;
		@IdRes
		public static final int rc_all_prize=0x7f0902b0;
		@IdRes
		public static final int rc_have_chioce=0x7f0902b1;
		@IdRes
		public static final int rc_list=0x7f0902b2;
		@IdRes
		public static final int rc_match=0x7f0902b3;
		@IdRes
		public static final int rc_search=0x7f0902b4;
		/**
		 * re_list (0x2b5) precedes recycler_view (0x2b6) because at the third character '_' (0x5f)
		 * is below 'c' (0x63).
		 */
		@IdRes
		public static final int re_list=0x7f0902b5;
		@IdRes
		public static final int recycler_view=0x7f0902b6;
		@IdRes
		public static final int refresh_status_textview=0x7f0902b7;
		/**
		 * The eleven rg_ constants run from rg_bet_mode (0x2b8) to rg_title (0x2c2). rg_roup
		 * (0x2c1) is an identifier like any other and is used as spelled.
		 */
		@IdRes
		public static final int rg_bet_mode=0x7f0902b8;
		@IdRes
		public static final int rg_line_alipay=0x7f0902b9;
		@IdRes
		public static final int rg_line_netbank=0x7f0902ba;
		@IdRes
		public static final int rg_line_wechat=0x7f0902bb;
		@IdRes
		public static final int rg_props_items=0x7f0902bc;
		@IdRes
		public static final int rg_quick_alipay=0x7f0902bd;
		@IdRes
		public static final int rg_quick_netbank=0x7f0902be;
		@IdRes
		public static final int rg_quick_wechat=0x7f0902bf;
		@IdRes
		public static final int rg_quick_withdraw=0x7f0902c0;
		@IdRes
		public static final int rg_roup=0x7f0902c1;
		@IdRes
		public static final int rg_title=0x7f0902c2;
		/**
		 * right (0x2c3) comes first as the prefix. It is followed by rightImage (0x2c4) and then
		 * right_icon (0x2c5), since 'I' (0x49) is below '_'.
		 */
		@IdRes
		public static final int right=0x7f0902c3;
		@IdRes
		public static final int rightImage=0x7f0902c4;
		@IdRes
		public static final int right_icon=0x7f0902c5;
		@IdRes
		public static final int right_money_icon=0x7f0902c6;
		@IdRes
		public static final int right_side=0x7f0902c7;
		@IdRes
		public static final int right_text=0x7f0902c8;
		/**
		 * rl_2 and rl_3 (0x2c9 and 0x2ca) open the rl_ block because digits sort below letters.
		 * The block runs to rl_wv at 0x2ec, which makes 36 constants (0x23 + 1).
		 */
		@IdRes
		public static final int rl_2=0x7f0902c9;
		@IdRes
		public static final int rl_3=0x7f0902ca;
		@IdRes
		public static final int rl_add_inventory=0x7f0902cb;
		@IdRes
		public static final int rl_avatar=0x7f0902cc;
		@IdRes
		public static final int rl_back_bnt=0x7f0902cd;
		@IdRes
		public static final int rl_botoom_order=0x7f0902ce;
		@IdRes
		public static final int rl_chckbox_out=0x7f0902cf;
		@IdRes
		public static final int rl_choice_bank=0x7f0902d0;
		@IdRes
		public static final int rl_content=0x7f0902d1;
		@IdRes
		public static final int rl_empty_data=0x7f0902d2;
		@IdRes
		public static final int rl_end=0x7f0902d3;
		@IdRes
		public static final int rl_end_time=0x7f0902d4;
		@IdRes
		public static final int rl_es_center=0x7f0902d5;
		@IdRes
		public static final int rl_fail_request_pe=0x7f0902d6;
		@IdRes
		public static final int rl_fragment_content=0x7f0902d7;
		@IdRes
		public static final int rl_head=0x7f0902d8;
		@IdRes
		public static final int rl_image=0x7f0902d9;
		@IdRes
		public static final int rl_left=0x7f0902da;
		@IdRes
		public static final int rl_left_item=0x7f0902db;
		@IdRes
		public static final int rl_lever=0x7f0902dc;
		@IdRes
		public static final int rl_no_data=0x7f0902dd;
		@IdRes
		public static final int rl_props_insert=0x7f0902de;
		@IdRes
		public static final int rl_psw=0x7f0902df;
		@IdRes
		public static final int rl_psw_relativelayout=0x7f0902e0;
		@IdRes
		public static final int rl_right_more=0x7f0902e1;
		@IdRes
		public static final int rl_riht_bnt=0x7f0902e2;
		@IdRes
		public static final int rl_room_status=0x7f0902e3;
		@IdRes
		public static final int rl_search=0x7f0902e4;
		@IdRes
		public static final int rl_start_time=0x7f0902e5;
		@IdRes
		public static final int rl_status=0x7f0902e6;
		@IdRes
		public static final int rl_tab=0x7f0902e7;
		@IdRes
		public static final int rl_tags=0x7f0902e8;
		@IdRes
		public static final int rl_top=0x7f0902e9;
		@IdRes
		public static final int rl_transfer_error=0x7f0902ea;
		@IdRes
		public static final int rl_winer_number=0x7f0902eb;
		@IdRes
		public static final int rl_wv=0x7f0902ec;
		@IdRes
		public static final int rotate=0x7f0902ed;
		@IdRes
		public static final int round=0x7f0902ee;
		@IdRes
		public static final int rtv_msg_tip=0x7f0902ef;
		/**
		 * rv (0x2f0) precedes its 19 rv_ extensions, rv_activity 0x2f1 through rv_winner_form
		 * 0x303, as their prefix. The field is only this int.
		 */
		@IdRes
		public static final int rv=0x7f0902f0;
		@IdRes
		public static final int rv_activity=0x7f0902f1;
		@IdRes
		public static final int rv_card_list=0x7f0902f2;
		@IdRes
		public static final int rv_daily=0x7f0902f3;
		@IdRes
		public static final int rv_filter=0x7f0902f4;
		@IdRes
		public static final int rv_game_type=0x7f0902f5;
		@IdRes
		public static final int rv_match=0x7f0902f6;
		@IdRes
		public static final int rv_money_manage=0x7f0902f7;
		@IdRes
		public static final int rv_new=0x7f0902f8;
		@IdRes
		public static final int rv_person_application=0x7f0902f9;
		@IdRes
		public static final int rv_players_list=0x7f0902fa;
		@IdRes
		public static final int rv_prize_list=0x7f0902fb;
		@IdRes
		public static final int rv_recommend=0x7f0902fc;
		@IdRes
		public static final int rv_record=0x7f0902fd;
		@IdRes
		public static final int rv_recycleview=0x7f0902fe;
		@IdRes
		public static final int rv_topbar=0x7f0902ff;
		@IdRes
		public static final int rv_transfer_type=0x7f090300;
		@IdRes
		public static final int rv_type=0x7f090301;
		@IdRes
		public static final int rv_type_choice=0x7f090302;
		@IdRes
		public static final int rv_winner_form=0x7f090303;
		@IdRes
		public static final int screen=0x7f090304;
		@IdRes
		public static final int scroll=0x7f090305;
		@IdRes
		public static final int scrollIndicatorDown=0x7f090306;
		@IdRes
		public static final int scrollIndicatorUp=0x7f090307;
		/**
		 * scrollView (0x308), scroll_view (0x309), scrollable (0x30a) and scrollview (0x30b) are
		 * four separate constants. Java names are case-sensitive and underscores count, so a
		 * reference to one never resolves to another. The order follows 'V' (0x56), then '_'
		 * (0x5f), then 'a', then 'v'.
		 */
		@IdRes
		public static final int scrollView=0x7f090308;
		@IdRes
		public static final int scroll_view=0x7f090309;
		@IdRes
		public static final int scrollable=0x7f09030a;
		@IdRes
		public static final int scrollview=0x7f09030b;
		/**
		 * The ten search_ constants hold 0x30c to 0x315 in a row, from search_badge to
		 * search_voice_btn. Each is a distinct id with no grouping in the value itself.
		 */
		@IdRes
		public static final int search_badge=0x7f09030c;
		@IdRes
		public static final int search_bar=0x7f09030d;
		@IdRes
		public static final int search_button=0x7f09030e;
		@IdRes
		public static final int search_close_btn=0x7f09030f;
		@IdRes
		public static final int search_edit_frame=0x7f090310;
		@IdRes
		public static final int search_go_btn=0x7f090311;
		@IdRes
		public static final int search_mag_icon=0x7f090312;
		@IdRes
		public static final int search_plate=0x7f090313;
		@IdRes
		public static final int search_src_text=0x7f090314;
		@IdRes
		public static final int search_voice_btn=0x7f090315;
		/**
		 * second (0x316) precedes second_view (0x317) as its prefix, and select_dialog_listview
		 * (0x318) follows because "sec" is below "sel".
		 */
		@IdRes
		public static final int second=0x7f090316;
		@IdRes
		public static final int second_view=0x7f090317;
		@IdRes
		public static final int select_dialog_listview=0x7f090318;
		@IdRes
		public static final int shortcut=0x7f090319;
		/**
		 * showCustom, showHome and showTitle hold 0x31a to 0x31c. The id showTitle (0x7f09031c)
		 * and the attr showTitle (0x7f040176) are different ints in different groups and cannot
		 * stand in for each other.
		 */
		@IdRes
		public static final int showCustom=0x7f09031a;
		@IdRes
		public static final int showHome=0x7f09031b;
		@IdRes
		public static final int showTitle=0x7f09031c;
		@IdRes
		public static final int sl_withdraw=0x7f09031d;
		@IdRes
		public static final int sliding_tab=0x7f09031e;
		@IdRes
		public static final int smallLabel=0x7f09031f;
		@IdRes
		public static final int snackbar_action=0x7f090320;
		@IdRes
		public static final int snackbar_text=0x7f090321;
		@IdRes
		public static final int snap=0x7f090322;
		@IdRes
		public static final int spacer=0x7f090323;
		@IdRes
		public static final int split_action_bar=0x7f090324;
		@IdRes
		public static final int spread=0x7f090325;
		@IdRes
		public static final int spread_inside=0x7f090326;
		/**
		 * src_atop, src_in and src_over hold 0x327 to 0x329, ordered by their last word: "at",
		 * "in", "ov".
		 */
		@IdRes
		public static final int src_atop=0x7f090327;
		@IdRes
		public static final int src_in=0x7f090328;
		@IdRes
		public static final int src_over=0x7f090329;
		@IdRes
		public static final int st_tab=0x7f09032a;
		@IdRes
		public static final int start=0x7f09032b;
		@IdRes
		public static final int status_bar_latest_event_content=0x7f09032c;
		@IdRes
		public static final int submenuarrow=0x7f09032d;
		@IdRes
		public static final int submit_area=0x7f09032e;
		@IdRes
		public static final int swi_dicount_imageview=0x7f09032f;
		@IdRes
		public static final int swimage_view=0x7f090330;
		@IdRes
		public static final int swimage_view_game=0x7f090331;
		@IdRes
		public static final int swipe_content=0x7f090332;
		@IdRes
		public static final int swipe_left=0x7f090333;
		@IdRes
		public static final int swipe_right=0x7f090334;
		@IdRes
		public static final int swipe_view=0x7f090335;
		@IdRes
		public static final int swl_view=0x7f090336;
		@IdRes
		public static final int tabMode=0x7f090337;
		@IdRes
		public static final int tab_icon=0x7f090338;
		@IdRes
		public static final int tab_more_iv=0x7f090339;
		@IdRes
		public static final int tab_sl=0x7f09033a;
		@IdRes
		public static final int tab_title=0x7f09033b;
		@IdRes
		public static final int tagCloudView=0x7f09033c;
		@IdRes
		public static final int team_all_name=0x7f09033d;
		/**
		 * text (0x33e) precedes text2 (0x33f) as its prefix. The attr class also declares a text
		 * field, 0x7f04019f, which is unrelated to this one.
		 */
		@IdRes
		public static final int text=0x7f09033e;
		@IdRes
		public static final int text2=0x7f09033f;
		@IdRes
		public static final int textPassword=0x7f090340;
		/**
		 * The id textSize is 0x7f090341. The attr class holds both textSize (0x7f0401ae) and
		 * textsize (0x7f0401af). These are three distinct ints, and only this one is an id.
		 */
		@IdRes
		public static final int textSize=0x7f090341;
		@IdRes
		public static final int textSpacerNoButtons=0x7f090342;
		@IdRes
		public static final int textSpacerNoTitle=0x7f090343;
		@IdRes
		public static final int textVisiblePassword=0x7f090344;
		@IdRes
		public static final int textWebPassword=0x7f090345;
		@IdRes
		public static final int text_input_password_toggle=0x7f090346;
		@IdRes
		public static final int text_layout=0x7f090347;
		@IdRes
		public static final int textinput_counter=0x7f090348;
		@IdRes
		public static final int textinput_error=0x7f090349;
		/**
		 * time (0x34a) precedes timepicker (0x34b) as its prefix. A value taken from one belongs
		 * to a different resource than the other.
		 */
		@IdRes
		public static final int time=0x7f09034a;
		@IdRes
		public static final int timepicker=0x7f09034b;
		/**
		 * title takes 0x34c, and its extensions sort by ASCII: titleDividerNoCustom (0x34d),
		 * titleText (0x34e), title_record (0x34f), and finally titlebar (0x352). 'D' and 'T' are
		 * below '_' (0x5f), which is below 'b'. The attr class has a separate title at 0x7f0401ba.
		 */
		@IdRes
		public static final int title=0x7f09034c;
		@IdRes
		public static final int titleDividerNoCustom=0x7f09034d;
		@IdRes
		public static final int titleText=0x7f09034e;
		@IdRes
		public static final int title_record=0x7f09034f;
		@IdRes
		public static final int title_template=0x7f090350;
		@IdRes
		public static final int title_vercard=0x7f090351;
		/**
		 * titlebar (0x352) is followed by titlebar_about through titlebar_bind, 0x353 to 0x359, in
		 * alphabetical order of the last word.
		 */
		@IdRes
		public static final int titlebar=0x7f090352;
		@IdRes
		public static final int titlebar_about=0x7f090353;
		@IdRes
		public static final int titlebar_account=0x7f090354;
		@IdRes
		public static final int titlebar_alipay=0x7f090355;
		@IdRes
		public static final int titlebar_apply=0x7f090356;
		@IdRes
		public static final int titlebar_avatar=0x7f090357;
		@IdRes
		public static final int titlebar_betting_detail=0x7f090358;
		/**
		 * titlebar_bind closes the first id run at 0x359, entry 857. In decimal that is 2131296256
		 * + 857 = 2131297113.
		 */
		@IdRes
		public static final int titlebar_bind=0x7f090359;
	
        /**
         * Opens the second id run: tv_point at 0x491, entry 1169 (4 × 256 + 145). The run ends at
         * year, 0x579. Its fields have a blank line and eight-space indent between them, but they
         * are still members of R2.id, since the class brace has not closed. 0x579 minus 0x491 is
         * 0xe8, or 232, so the run's 233 fields step by exactly 1.
         */
        @IdRes
        public static final int tv_point = 0x7f090491;

        /**
         * tv_point_left_time (0x492) follows tv_point (0x491) as an extension of it. tv_pop_title
         * (0x493) comes next because "poi" is below "pop".
         */
        @IdRes
        public static final int tv_point_left_time = 0x7f090492;

        @IdRes
        public static final int tv_pop_title = 0x7f090493;

        @IdRes
        public static final int tv_postscript = 0x7f090494;

        @IdRes
        public static final int tv_postscript_txt = 0x7f090495;

        @IdRes
        public static final int tv_premium_price = 0x7f090496;

        @IdRes
        public static final int tv_price = 0x7f090497;

        @IdRes
        public static final int tv_price_money = 0x7f090498;

        @IdRes
        public static final int tv_private_txt = 0x7f090499;

        /**
         * tv_prize_count, tv_prize_more and tv_prize_price hold 0x49a to 0x49c. tv_profit at 0x49d
         * follows because "pri" is below "pro".
         */
        @IdRes
        public static final int tv_prize_count = 0x7f09049a;

        @IdRes
        public static final int tv_prize_more = 0x7f09049b;

        @IdRes
        public static final int tv_prize_price = 0x7f09049c;

        @IdRes
        public static final int tv_profit = 0x7f09049d;

        /**
         * tv_props_count, tv_props_name, tv_props_number and tv_props_price hold 0x49e to 0x4a1.
         * name (0x49f) precedes number (0x4a0) because "na" is below "nu".
         */
        @IdRes
        public static final int tv_props_count = 0x7f09049e;

        @IdRes
        public static final int tv_props_name = 0x7f09049f;

        @IdRes
        public static final int tv_props_number = 0x7f0904a0;

        @IdRes
        public static final int tv_props_price = 0x7f0904a1;

        @IdRes
        public static final int tv_qrcode = 0x7f0904a2;

        @IdRes
        public static final int tv_qrcode_amount = 0x7f0904a3;

        /**
         * tv_question1 (0x4a4) and tv_question2 (0x4a5) are separate from tv_qusetion (0x4af),
         * which is spelled as shown. tv_qusetion sorts after all the tv_quiz_ names because "qui"
         * is below "qus".
         */
        @IdRes
        public static final int tv_question1 = 0x7f0904a4;

        @IdRes
        public static final int tv_question2 = 0x7f0904a5;

        /**
         * The nine tv_quiz_ constants hold 0x4a6 to 0x4ae. tv_quiz_state (0x4a9) precedes
         * tv_quiz_status (0x4aa) because "stat" followed by 'e' is below "stat" followed by 'u'.
         */
        @IdRes
        public static final int tv_quiz_amount = 0x7f0904a6;

        @IdRes
        public static final int tv_quiz_guide = 0x7f0904a7;

        @IdRes
        public static final int tv_quiz_number_txt = 0x7f0904a8;

        @IdRes
        public static final int tv_quiz_state = 0x7f0904a9;

        @IdRes
        public static final int tv_quiz_status = 0x7f0904aa;

        @IdRes
        public static final int tv_quiz_status_txt = 0x7f0904ab;

        @IdRes
        public static final int tv_quiz_time_txt = 0x7f0904ac;

        @IdRes
        public static final int tv_quiz_title = 0x7f0904ad;

        @IdRes
        public static final int tv_quiz_type = 0x7f0904ae;

        @IdRes
        public static final int tv_qusetion = 0x7f0904af;

        /**
         * The tv_receipt_ names come in pairs, each bare name followed by its _txt form one entry
         * later. tv_receipt_account is 0x4b0 and tv_receipt_account_txt is 0x4b1, and each pair
         * starts two entries after the previous one.
         */
        @IdRes
        public static final int tv_receipt_account = 0x7f0904b0;

        @IdRes
        public static final int tv_receipt_account_txt = 0x7f0904b1;

        @IdRes
        public static final int tv_receipt_bank = 0x7f0904b2;

        @IdRes
        public static final int tv_receipt_bank_txt = 0x7f0904b3;

        @IdRes
        public static final int tv_receipt_name = 0x7f0904b4;

        @IdRes
        public static final int tv_receipt_name_txt = 0x7f0904b5;

        @IdRes
        public static final int tv_recharge_money = 0x7f0904b6;

        @IdRes
        public static final int tv_recharge_money_txt = 0x7f0904b7;

        /**
         * The three tv_recharge_tip_ constants hold 0x4b8 to 0x4ba, ordered by their last word.
         * Each is a distinct int with no link to the others beyond its position.
         */
        @IdRes
        public static final int tv_recharge_tip_alipay = 0x7f0904b8;

        @IdRes
        public static final int tv_recharge_tip_netbank = 0x7f0904b9;

        @IdRes
        public static final int tv_recharge_tip_wechat = 0x7f0904ba;

        @IdRes
        public static final int tv_recommend = 0x7f0904bb;

        @IdRes
        public static final int tv_record = 0x7f0904bc;

        @IdRes
        public static final int tv_remove_card = 0x7f0904bd;

        @IdRes
        public static final int tv_repeat_pwd_account = 0x7f0904be;

        @IdRes
        public static final int tv_repeat_pwd_txt = 0x7f0904bf;

        @IdRes
        public static final int tv_repeat_trans = 0x7f0904c0;

        @IdRes
        public static final int tv_reward = 0x7f0904c1;

        /**
         * tv_right (0x4c2) is the prefix of the eight names after it, tv_right_amount through
         * tv_right_txt, so the group fills 0x4c2 to 0x4ca, nine ints.
         */
        @IdRes
        public static final int tv_right = 0x7f0904c2;

        @IdRes
        public static final int tv_right_amount = 0x7f0904c3;

        @IdRes
        public static final int tv_right_date = 0x7f0904c4;

        @IdRes
        public static final int tv_right_odds = 0x7f0904c5;

        @IdRes
        public static final int tv_right_percent = 0x7f0904c6;

        @IdRes
        public static final int tv_right_prc = 0x7f0904c7;

        @IdRes
        public static final int tv_right_show = 0x7f0904c8;

        @IdRes
        public static final int tv_right_team = 0x7f0904c9;

        @IdRes
        public static final int tv_right_txt = 0x7f0904ca;

        @IdRes
        public static final int tv_roll_time = 0x7f0904cb;

        @IdRes
        public static final int tv_room_account_name = 0x7f0904cc;

        @IdRes
        public static final int tv_room_detail_level = 0x7f0904cd;

        @IdRes
        public static final int tv_room_detail_name = 0x7f0904ce;

        @IdRes
        public static final int tv_room_status = 0x7f0904cf;

        @IdRes
        public static final int tv_safe_code = 0x7f0904d0;

        @IdRes
        public static final int tv_safe_question = 0x7f0904d1;

        @IdRes
        public static final int tv_save = 0x7f0904d2;

        /**
         * tv_score_1 (0x4d3) and tv_score_2 (0x4d4) are adjacent only because no name sorts
         * between them. tv_search_time follows at 0x4d5.
         */
        @IdRes
        public static final int tv_score_1 = 0x7f0904d3;

        @IdRes
        public static final int tv_score_2 = 0x7f0904d4;

        @IdRes
        public static final int tv_search_time = 0x7f0904d5;

        @IdRes
        public static final int tv_security_question_state = 0x7f0904d6;

        @IdRes
        public static final int tv_select_checkbox = 0x7f0904d7;

        @IdRes
        public static final int tv_selector_date = 0x7f0904d8;

        @IdRes
        public static final int tv_service = 0x7f0904d9;

        @IdRes
        public static final int tv_service_item = 0x7f0904da;

        @IdRes
        public static final int tv_set_birthday = 0x7f0904db;

        @IdRes
        public static final int tv_set_pwd = 0x7f0904dc;

        @IdRes
        public static final int tv_set_tips = 0x7f0904dd;

        @IdRes
        public static final int tv_settings_about = 0x7f0904de;

        @IdRes
        public static final int tv_settlement_odds_txt = 0x7f0904df;

        @IdRes
        public static final int tv_settlement_tips = 0x7f0904e0;

        @IdRes
        public static final int tv_share_tip = 0x7f0904e1;

        @IdRes
        public static final int tv_share_txt = 0x7f0904e2;

        @IdRes
        public static final int tv_sign_back = 0x7f0904e3;

        @IdRes
        public static final int tv_sign_cancel = 0x7f0904e4;

        @IdRes
        public static final int tv_sign_day = 0x7f0904e5;

        @IdRes
        public static final int tv_sign_text = 0x7f0904e6;

        @IdRes
        public static final int tv_signin_reward = 0x7f0904e7;

        @IdRes
        public static final int tv_start_date_condition = 0x7f0904e8;

        @IdRes
        public static final int tv_start_left = 0x7f0904e9;

        @IdRes
        public static final int tv_status = 0x7f0904ea;

        /**
         * tv_step2 has only a _txt member, so the step groups are not evenly spaced. tv_step1_time
         * is 0x4eb and tv_step3_time is 0x4ee, three entries apart rather than four.
         */
        @IdRes
        public static final int tv_step1_time = 0x7f0904eb;

        @IdRes
        public static final int tv_step1_txt = 0x7f0904ec;

        @IdRes
        public static final int tv_step2_txt = 0x7f0904ed;

        @IdRes
        public static final int tv_step3_time = 0x7f0904ee;

        @IdRes
        public static final int tv_step3_txt = 0x7f0904ef;

        @IdRes
        public static final int tv_switch_date = 0x7f0904f0;

        @IdRes
        public static final int tv_tab_title = 0x7f0904f1;

        @IdRes
        public static final int tv_take_in = 0x7f0904f2;

        @IdRes
        public static final int tv_take_out = 0x7f0904f3;

        /**
         * tv_team1 (0x4f4) and tv_team2 (0x4f5) precede tv_team_bet_odds (0x4f6) because the
         * digits '1' and '2' are below '_'.
         */
        @IdRes
        public static final int tv_team1 = 0x7f0904f4;

        @IdRes
        public static final int tv_team2 = 0x7f0904f5;

        @IdRes
        public static final int tv_team_bet_odds = 0x7f0904f6;

        @IdRes
        public static final int tv_team_bet_state = 0x7f0904f7;

        @IdRes
        public static final int tv_team_odds = 0x7f0904f8;

        @IdRes
        public static final int tv_teamname_bet = 0x7f0904f9;

        @IdRes
        public static final int tv_textall = 0x7f0904fa;

        @IdRes
        public static final int tv_textprice = 0x7f0904fb;

        @IdRes
        public static final int tv_texttime = 0x7f0904fc;

        /**
         * tv_this (0x4fd) precedes tv_time (0x4fe) because "th" is below "ti". tv_time_sel and
         * tv_time_txt follow at 0x4ff and 0x500.
         */
        @IdRes
        public static final int tv_this = 0x7f0904fd;

        @IdRes
        public static final int tv_time = 0x7f0904fe;

        @IdRes
        public static final int tv_time_sel = 0x7f0904ff;

        @IdRes
        public static final int tv_time_txt = 0x7f090500;

        /**
         * tv_tip1 (0x501) and tv_tip2 (0x502) precede tv_tips (0x503) because digits are below
         * 's'. tv_tips_recharge follows at 0x504 as an extension of tv_tips.
         */
        @IdRes
        public static final int tv_tip1 = 0x7f090501;

        @IdRes
        public static final int tv_tip2 = 0x7f090502;

        @IdRes
        public static final int tv_tips = 0x7f090503;

        @IdRes
        public static final int tv_tips_recharge = 0x7f090504;

        /**
         * tv_title (0x505) comes before its seven extensions, tv_title_birthday through
         * tv_title_transfer, which fill 0x506 to 0x50c.
         */
        @IdRes
        public static final int tv_title = 0x7f090505;

        @IdRes
        public static final int tv_title_birthday = 0x7f090506;

        @IdRes
        public static final int tv_title_date = 0x7f090507;

        @IdRes
        public static final int tv_title_money = 0x7f090508;

        @IdRes
        public static final int tv_title_nickname = 0x7f090509;

        @IdRes
        public static final int tv_title_show = 0x7f09050a;

        @IdRes
        public static final int tv_title_sign = 0x7f09050b;

        @IdRes
        public static final int tv_title_transfer = 0x7f09050c;

        @IdRes
        public static final int tv_tmoney = 0x7f09050d;

        @IdRes
        public static final int tv_to_window = 0x7f09050e;

        @IdRes
        public static final int tv_touzhu = 0x7f09050f;

        @IdRes
        public static final int tv_trans_done = 0x7f090510;

        @IdRes
        public static final int tv_trans_status = 0x7f090511;

        /**
         * tv_transfer_pwd (0x512) precedes tv_transfer_pwd_state (0x513) and tv_transfer_pwd_txt
         * (0x514), because "_s" is below "_t".
         */
        @IdRes
        public static final int tv_transfer_pwd = 0x7f090512;

        @IdRes
        public static final int tv_transfer_pwd_state = 0x7f090513;

        @IdRes
        public static final int tv_transfer_pwd_txt = 0x7f090514;

        @IdRes
        public static final int tv_transfer_wallet = 0x7f090515;

        @IdRes
        public static final int tv_txt = 0x7f090516;

        @IdRes
        public static final int tv_txt_amount = 0x7f090517;

        @IdRes
        public static final int tv_txt_detail = 0x7f090518;

        @IdRes
        public static final int tv_txt_status = 0x7f090519;

        @IdRes
        public static final int tv_type = 0x7f09051a;

        @IdRes
        public static final int tv_type_condition = 0x7f09051b;

        @IdRes
        public static final int tv_type_name = 0x7f09051c;

        @IdRes
        public static final int tv_type_quiz_txt = 0x7f09051d;

        @IdRes
        public static final int tv_update_log = 0x7f09051e;

        @IdRes
        public static final int tv_user_lever = 0x7f09051f;

        @IdRes
        public static final int tv_valuation = 0x7f090520;

        @IdRes
        public static final int tv_vcode_bind = 0x7f090521;

        @IdRes
        public static final int tv_verify_code = 0x7f090522;

        @IdRes
        public static final int tv_verify_ensure = 0x7f090523;

        @IdRes
        public static final int tv_version = 0x7f090524;

        @IdRes
        public static final int tv_wallet = 0x7f090525;

        @IdRes
        public static final int tv_wallet_amount = 0x7f090526;

        @IdRes
        public static final int tv_web_ensure = 0x7f090527;

        @IdRes
        public static final int tv_web_login_cancel = 0x7f090528;

        @IdRes
        public static final int tv_web_login_tip = 0x7f090529;

        @IdRes
        public static final int tv_web_login_txt = 0x7f09052a;

        /**
         * The four tv_winner_ constants, level, more, name and number, hold 0x52b to 0x52e in that
         * alphabetical order.
         */
        @IdRes
        public static final int tv_winner_level = 0x7f09052b;

        @IdRes
        public static final int tv_winner_more = 0x7f09052c;

        @IdRes
        public static final int tv_winner_name = 0x7f09052d;

        @IdRes
        public static final int tv_winner_number = 0x7f09052e;

        /**
         * The tv_withdraw_ pairs run to tv_withdraw_to at 0x537. tv_withdrawal_content_tip comes
         * after them at 0x538, because "withdraw_" is below "withdrawa" as '_' (0x5f) is below 'a'
         * (0x61).
         */
        @IdRes
        public static final int tv_withdraw_account = 0x7f09052f;

        @IdRes
        public static final int tv_withdraw_account_txt = 0x7f090530;

        @IdRes
        public static final int tv_withdraw_amount = 0x7f090531;

        @IdRes
        public static final int tv_withdraw_amount_txt = 0x7f090532;

        @IdRes
        public static final int tv_withdraw_bank = 0x7f090533;

        @IdRes
        public static final int tv_withdraw_bank_txt = 0x7f090534;

        @IdRes
        public static final int tv_withdraw_name = 0x7f090535;

        @IdRes
        public static final int tv_withdraw_name_txt = 0x7f090536;

        @IdRes
        public static final int tv_withdraw_to = 0x7f090537;

        @IdRes
        public static final int tv_withdrawal_content_tip = 0x7f090538;

        /**
         * txt_msg (0x539) follows every tv_ name because "tv" is below "tx". txt_title follows at
         * 0x53a.
         */
        @IdRes
        public static final int txt_msg = 0x7f090539;

        @IdRes
        public static final int txt_title = 0x7f09053a;

        @IdRes
        public static final int typeView = 0x7f09053b;

        /**
         * up is 0x53c, entry 1340. The field holds nothing but this value.
         */
        @IdRes
        public static final int up = 0x7f09053c;

        @IdRes
        public static final int useLogo = 0x7f09053d;

        @IdRes
        public static final int usernameText = 0x7f09053e;

        /**
         * v_dash (0x53f) and v_shadow (0x540) precede ver_line (0x541) because '_' (0x5f) is below
         * 'e' (0x65).
         */
        @IdRes
        public static final int v_dash = 0x7f09053f;

        @IdRes
        public static final int v_shadow = 0x7f090540;

        @IdRes
        public static final int ver_line = 0x7f090541;

        @IdRes
        public static final int view_area = 0x7f090542;

        @IdRes
        public static final int view_bankline = 0x7f090543;

        @IdRes
        public static final int view_baseline = 0x7f090544;

        @IdRes
        public static final int view_code_shadow = 0x7f090545;

        @IdRes
        public static final int view_days_end = 0x7f090546;

        @IdRes
        public static final int view_days_start = 0x7f090547;

        @IdRes
        public static final int view_divider_normal = 0x7f090548;

        @IdRes
        public static final int view_divider_roll = 0x7f090549;

        @IdRes
        public static final int view_end = 0x7f09054a;

        /**
         * view_lin_1, view_lin_2, view_line1, view_line2, view_line_3 and view_line_4 are six
         * separate constants, 0x54b to 0x550. "lin_" is below "line" because '_' is below 'e'.
         * "line1" is below "line_" because '1' is below '_'.
         */
        @IdRes
        public static final int view_lin_1 = 0x7f09054b;

        @IdRes
        public static final int view_lin_2 = 0x7f09054c;

        @IdRes
        public static final int view_line1 = 0x7f09054d;

        @IdRes
        public static final int view_line2 = 0x7f09054e;

        @IdRes
        public static final int view_line_3 = 0x7f09054f;

        @IdRes
        public static final int view_line_4 = 0x7f090550;

        @IdRes
        public static final int view_name = 0x7f090551;

        @IdRes
        public static final int view_offset_helper = 0x7f090552;

        @IdRes
        public static final int view_pull_down = 0x7f090553;

        @IdRes
        public static final int view_red_dot = 0x7f090554;

        @IdRes
        public static final int view_select_bg = 0x7f090555;

        /**
         * view_shadow (0x556) comes before its five extensions, date, filter, news, transfer and
         * type, at 0x557 to 0x55b.
         */
        @IdRes
        public static final int view_shadow = 0x7f090556;

        @IdRes
        public static final int view_shadow_date = 0x7f090557;

        @IdRes
        public static final int view_shadow_filter = 0x7f090558;

        @IdRes
        public static final int view_shadow_news = 0x7f090559;

        @IdRes
        public static final int view_shadow_transfer = 0x7f09055a;

        @IdRes
        public static final int view_shadow_type = 0x7f09055b;

        @IdRes
        public static final int view_start = 0x7f09055c;

        @IdRes
        public static final int view_top = 0x7f09055d;

        @IdRes
        public static final int visible = 0x7f09055e;

        /**
         * vp (0x55f) precedes vp_content through vp_message_pager, 0x560 to 0x564, as their
         * prefix.
         */
        @IdRes
        public static final int vp = 0x7f09055f;

        @IdRes
        public static final int vp_content = 0x7f090560;

        @IdRes
        public static final int vp_guide = 0x7f090561;

        @IdRes
        public static final int vp_main_viewpager = 0x7f090562;

        @IdRes
        public static final int vp_match_content = 0x7f090563;

        @IdRes
        public static final int vp_message_pager = 0x7f090564;

        @IdRes
        public static final int vv_input = 0x7f090565;

        @IdRes
        public static final int wb_webview = 0x7f090566;

        @IdRes
        public static final int wc_wheel = 0x7f090567;

        @IdRes
        public static final int webview = 0x7f090568;

        @IdRes
        public static final int width = 0x7f090569;

        @IdRes
        public static final int withText = 0x7f09056a;

        @IdRes
        public static final int wrap = 0x7f09056b;

        /**
         * wrap (0x56b) precedes wrap_content (0x56c) as its prefix. These ids are unrelated to any
         * layout size value.
         */
        @IdRes
        public static final int wrap_content = 0x7f09056c;

        @IdRes
        public static final int wv_recharge = 0x7f09056d;

        @IdRes
        public static final int wv_sports = 0x7f09056e;

        @IdRes
        public static final int wv_terms = 0x7f09056f;

        /**
         * The four xrefreshview_footer_ constants (0x570 to 0x573) come before the five
         * xrefreshview_header_ ones (0x574 to 0x578) because "f" is below "h".
         */
        @IdRes
        public static final int xrefreshview_footer_click_textview = 0x7f090570;

        @IdRes
        public static final int xrefreshview_footer_content = 0x7f090571;

        @IdRes
        public static final int xrefreshview_footer_hint_textview = 0x7f090572;

        @IdRes
        public static final int xrefreshview_footer_progressbar = 0x7f090573;

        @IdRes
        public static final int xrefreshview_header_arrow = 0x7f090574;

        @IdRes
        public static final int xrefreshview_header_hint_textview = 0x7f090575;

        @IdRes
        public static final int xrefreshview_header_ok = 0x7f090576;

        @IdRes
        public static final int xrefreshview_header_progressbar = 0x7f090577;

        @IdRes
        public static final int xrefreshview_header_time = 0x7f090578;

        /**
         * year is the last id, 0x579, entry 1401, decimal 2131297657. Because the second run is
         * consecutive, its place in the run is 1401 − 1169 = 232, which makes it the 233rd field.
         */
        @IdRes
        public static final int year = 0x7f090579;
    
	}
    
    
	/**
	 * The drawable group has type byte 0x08 and holds 370 fields, from entry 0x006 to
	 * xrefreshview_arrow at 0x177 (0x171, or 369, plus one). Its fields appear in three layout
	 * styles, but all of them lie inside this class's braces and are reached as R2.drawable.name.
	 */
	public static final class drawable {
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080006;

        @DrawableRes
        public static final int abc_action_bar_item_background_material = 0x7f080007;

        @DrawableRes
        public static final int abc_btn_borderless_material = 0x7f080008;

        @DrawableRes
        public static final int abc_btn_check_material = 0x7f080009;

        /**
         * abc_btn_check_to_on_mtrl_000 (0x00a) precedes _015 (0x00b) because digit strings compare
         * character by character: '0' against '1' at the second digit.
         */
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000a;

        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000b;

        @DrawableRes
        public static final int abc_btn_colored_material = 0x7f08000c;

        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 0x7f08000d;

        @DrawableRes
        public static final int abc_btn_radio_material = 0x7f08000e;

        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08000f;

        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080010;

        /**
         * abc_btn_switch_to_on_mtrl_00001 (0x011) and _00012 (0x012) are ordered as text. The
         * fourth digits '0' and '1' decide, not the numbers 1 and 12.
         */
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080011;

        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080012;

        @DrawableRes
        public static final int abc_cab_background_internal_bg = 0x7f080013;

        @DrawableRes
        public static final int abc_cab_background_top_material = 0x7f080014;

        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 0x7f080015;

        @DrawableRes
        public static final int abc_control_background_material = 0x7f080016;

        @DrawableRes
        public static final int abc_dialog_material_background = 0x7f080017;

        @DrawableRes
        public static final int abc_edit_text_material = 0x7f080018;

        @DrawableRes
        public static final int abc_ic_ab_back_material = 0x7f080019;

        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001a;

        @DrawableRes
        public static final int abc_ic_clear_material = 0x7f08001b;

        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001c;

        @DrawableRes
        public static final int abc_ic_go_search_api_material = 0x7f08001d;

        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001e;

        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08001f;

        @DrawableRes
        public static final int abc_ic_menu_overflow_material = 0x7f080020;

        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080021;

        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080022;

        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080023;

        @DrawableRes
        public static final int abc_ic_search_api_material = 0x7f080024;

        /**
         * The full-star sizes 16dp, 36dp and 48dp (0x025 to 0x027) all precede the half-star sizes
         * (0x028 to 0x02a), because "black" is below "half" at 'b' versus 'h'.
         */
        @DrawableRes
        public static final int abc_ic_star_black_16dp = 0x7f080025;

        @DrawableRes
        public static final int abc_ic_star_black_36dp = 0x7f080026;

        @DrawableRes
        public static final int abc_ic_star_black_48dp = 0x7f080027;

        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 0x7f080028;

        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 0x7f080029;

        @DrawableRes
        public static final int abc_ic_star_half_black_48dp = 0x7f08002a;

        @DrawableRes
        public static final int abc_ic_voice_search_api_material = 0x7f08002b;

        /**
         * Dark and light variants pair off with dark first, for example abc_list_pressed_holo_dark
         * at 0x031 and abc_list_pressed_holo_light at 0x032, since 'd' is below 'l'.
         */
        @DrawableRes
        public static final int abc_item_background_holo_dark = 0x7f08002c;

        @DrawableRes
        public static final int abc_item_background_holo_light = 0x7f08002d;

        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 0x7f08002e;

        @DrawableRes
        public static final int abc_list_focused_holo = 0x7f08002f;

        @DrawableRes
        public static final int abc_list_longpressed_holo = 0x7f080030;

        @DrawableRes
        public static final int abc_list_pressed_holo_dark = 0x7f080031;

        @DrawableRes
        public static final int abc_list_pressed_holo_light = 0x7f080032;

        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 0x7f080033;

        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 0x7f080034;

        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 0x7f080035;

        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 0x7f080036;

        @DrawableRes
        public static final int abc_list_selector_holo_dark = 0x7f080037;

        @DrawableRes
        public static final int abc_list_selector_holo_light = 0x7f080038;

        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080039;

        @DrawableRes
        public static final int abc_popup_background_mtrl_mult = 0x7f08003a;

        @DrawableRes
        public static final int abc_ratingbar_indicator_material = 0x7f08003b;

        /**
         * abc_ratingbar_material (0x03c) is the last field in the three-line layout. The count
         * continues at 0x03d on the next field, so the change of style has no effect on the
         * values.
         */
        @DrawableRes
        public static final int abc_ratingbar_material = 0x7f08003c;

    
    /**
     * From here to pull_to_refresh_indicator the indentation drops to four spaces, but the
     * drawable class has not closed. abc_ratingbar_small_material and the fields after it are
     * still R2.drawable members. Moving one below that class's closing brace would make it a
     * direct member of R2 and change its qualified name.
     */
    @DrawableRes
    public static final int abc_ratingbar_small_material=0x7f08003d;
    /**
     * abc_scrubber_control_off_mtrl_alpha (0x03e) precedes
     * abc_scrubber_control_to_pressed_mtrl_000 (0x03f) because "off" is below "to" at 'o' versus
     * 't'.
     */
    @DrawableRes
    public static final int abc_scrubber_control_off_mtrl_alpha=0x7f08003e;
    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f08003f;
    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f080040;
    @DrawableRes
    public static final int abc_scrubber_primary_mtrl_alpha=0x7f080041;
    @DrawableRes
    public static final int abc_scrubber_track_mtrl_alpha=0x7f080042;
    @DrawableRes
    public static final int abc_seekbar_thumb_material=0x7f080043;
    @DrawableRes
    public static final int abc_seekbar_tick_mark_material=0x7f080044;
    @DrawableRes
    public static final int abc_seekbar_track_material=0x7f080045;
    @DrawableRes
    public static final int abc_spinner_mtrl_am_alpha=0x7f080046;
    @DrawableRes
    public static final int abc_spinner_textfield_background_material=0x7f080047;
    @DrawableRes
    public static final int abc_switch_thumb_material=0x7f080048;
    @DrawableRes
    public static final int abc_switch_track_mtrl_alpha=0x7f080049;
    @DrawableRes
    public static final int abc_tab_indicator_material=0x7f08004a;
    @DrawableRes
    public static final int abc_tab_indicator_mtrl_alpha=0x7f08004b;
    @DrawableRes
    public static final int abc_text_cursor_material=0x7f08004c;
    /**
     * The six abc_text_select_handle_ fields (0x04d to 0x052) sort by position, left, middle and
     * right, and then by dark before light within each position.
     */
    @DrawableRes
    public static final int abc_text_select_handle_left_mtrl_dark=0x7f08004d;
    @DrawableRes
    public static final int abc_text_select_handle_left_mtrl_light=0x7f08004e;
    @DrawableRes
    public static final int abc_text_select_handle_middle_mtrl_dark=0x7f08004f;
    @DrawableRes
    public static final int abc_text_select_handle_middle_mtrl_light=0x7f080050;
    @DrawableRes
    public static final int abc_text_select_handle_right_mtrl_dark=0x7f080051;
    @DrawableRes
    public static final int abc_text_select_handle_right_mtrl_light=0x7f080052;
    @DrawableRes
    public static final int abc_textfield_activated_mtrl_alpha=0x7f080053;
    @DrawableRes
    public static final int abc_textfield_default_mtrl_alpha=0x7f080054;
    @DrawableRes
    public static final int abc_textfield_search_activated_mtrl_alpha=0x7f080055;
    @DrawableRes
    public static final int abc_textfield_search_default_mtrl_alpha=0x7f080056;
    @DrawableRes
    public static final int abc_textfield_search_material=0x7f080057;
    @DrawableRes
    public static final int abc_vector_test=0x7f080058;
    /**
     * actionbar_back_white (0x059) follows every abc_ name because "ab" is below "ac".
     */
    @DrawableRes
    public static final int actionbar_back_white=0x7f080059;
    @DrawableRes
    public static final int add_dash_shape=0x7f08005a;
    @DrawableRes
    public static final int air_shape=0x7f08005b;
    @DrawableRes
    public static final int alert_btn_left_pressed=0x7f08005c;
    @DrawableRes
    public static final int alert_btn_right_pressed=0x7f08005d;
    @DrawableRes
    public static final int alert_btn_single_pressed=0x7f08005e;
    @DrawableRes
    public static final int alertdialog_left_selector=0x7f08005f;
    @DrawableRes
    public static final int alertdialog_right_selector=0x7f080060;
    @DrawableRes
    public static final int alertdialog_single_selector=0x7f080061;
    @DrawableRes
    public static final int apply_activity_bnt_selector=0x7f080062;
    @DrawableRes
    public static final int apply_tag_bg=0x7f080063;
    @DrawableRes
    public static final int authentication_tag_selector=0x7f080064;
    /**
     * avd_hide_password (0x065) and avd_show_password (0x066) are adjacent drawable IDs, ordered
     * by "hide" against "show".
     */
    @DrawableRes
    public static final int avd_hide_password=0x7f080065;
    @DrawableRes
    public static final int avd_show_password=0x7f080066;
    @DrawableRes
    public static final int bank_card_shape=0x7f080067;
    @DrawableRes
    public static final int banklinedivider=0x7f080068;
    @DrawableRes
    public static final int banner_point_index_select=0x7f080069;
    @DrawableRes
    public static final int banner_point_index_unselect=0x7f08006a;
    @DrawableRes
    public static final int bet_selector=0x7f08006b;
    @DrawableRes
    public static final int bet_tip_shape=0x7f08006c;
    @DrawableRes
    public static final int betting_continue_shape=0x7f08006d;
    @DrawableRes
    public static final int betting_state_shape=0x7f08006e;
    @DrawableRes
    public static final int bnt_guide_jump_selcte=0x7f08006f;
    @DrawableRes
    public static final int bnt_sevice_select=0x7f080070;
    @DrawableRes
    public static final int bord_left_dark=0x7f080071;
    @DrawableRes
    public static final int bord_middle_dark=0x7f080072;
    @DrawableRes
    public static final int bord_right_dark=0x7f080073;
    @DrawableRes
    public static final int bt_gray_shape=0x7f080074;
    /**
     * The btg_ drawables run from btg_bg_dialog (0x075) to btg_text_white (0x0bf). 0x0bf minus
     * 0x075 is 0x4a, or 74, so the block holds 75 fields.
     */
    @DrawableRes
    public static final int btg_bg_dialog=0x7f080075;
    @DrawableRes
    public static final int btg_bg_guide=0x7f080076;
    @DrawableRes
    public static final int btg_bg_tag_left=0x7f080077;
    @DrawableRes
    public static final int btg_bg_tag_right=0x7f080078;
    @DrawableRes
    public static final int btg_btn_arrow_down=0x7f080079;
    @DrawableRes
    public static final int btg_btn_blue_rect=0x7f08007a;
    @DrawableRes
    public static final int btg_btn_blue_rect_normal=0x7f08007b;
    @DrawableRes
    public static final int btg_btn_blue_rect_pressed=0x7f08007c;
    @DrawableRes
    public static final int btg_btn_cross=0x7f08007d;
    @DrawableRes
    public static final int btg_btn_exchange=0x7f08007e;
    @DrawableRes
    public static final int btg_btn_fab=0x7f08007f;
    @DrawableRes
    public static final int btg_btn_left=0x7f080080;
    /**
     * btg_btn_priority_0 to btg_btn_priority_3 hold 0x081 to 0x084, so priority n sits at 0x081 +
     * n. That holds only while no name sorts between them.
     */
    @DrawableRes
    public static final int btg_btn_priority_0=0x7f080081;
    @DrawableRes
    public static final int btg_btn_priority_1=0x7f080082;
    @DrawableRes
    public static final int btg_btn_priority_2=0x7f080083;
    @DrawableRes
    public static final int btg_btn_priority_3=0x7f080084;
    @DrawableRes
    public static final int btg_btn_publish=0x7f080085;
    @DrawableRes
    public static final int btg_btn_quick_signin=0x7f080086;
    @DrawableRes
    public static final int btg_btn_report=0x7f080087;
    @DrawableRes
    public static final int btg_btn_right=0x7f080088;
    @DrawableRes
    public static final int btg_btn_tick=0x7f080089;
    @DrawableRes
    public static final int btg_btn_user=0x7f08008a;
    @DrawableRes
    public static final int btg_btn_white_rect=0x7f08008b;
    @DrawableRes
    public static final int btg_btn_white_rect_normal=0x7f08008c;
    @DrawableRes
    public static final int btg_btn_white_rect_pressed=0x7f08008d;
    @DrawableRes
    public static final int btg_icon_account=0x7f08008e;
    @DrawableRes
    public static final int btg_icon_arrow_down_normal=0x7f08008f;
    @DrawableRes
    public static final int btg_icon_arrow_down_selected=0x7f080090;
    @DrawableRes
    public static final int btg_icon_arrow_left_normal=0x7f080091;
    @DrawableRes
    public static final int btg_icon_arrow_left_selected=0x7f080092;
    @DrawableRes
    public static final int btg_icon_arrow_right_normal=0x7f080093;
    @DrawableRes
    public static final int btg_icon_arrow_right_selected=0x7f080094;
    @DrawableRes
    public static final int btg_icon_assistivebutton_submit=0x7f080095;
    @DrawableRes
    public static final int btg_icon_assistivebutton_submit_pressed=0x7f080096;
    @DrawableRes
    public static final int btg_icon_captcha=0x7f080097;
    @DrawableRes
    public static final int btg_icon_checkmark=0x7f080098;
    @DrawableRes
    public static final int btg_icon_cross_normal=0x7f080099;
    @DrawableRes
    public static final int btg_icon_cross_pressed=0x7f08009a;
    @DrawableRes
    public static final int btg_icon_exchange_normal=0x7f08009b;
    @DrawableRes
    public static final int btg_icon_exchange_pressed=0x7f08009c;
    @DrawableRes
    public static final int btg_icon_invoker_normal=0x7f08009d;
    @DrawableRes
    public static final int btg_icon_invoker_pressed=0x7f08009e;
    @DrawableRes
    public static final int btg_icon_issue_type_bug=0x7f08009f;
    @DrawableRes
    public static final int btg_icon_issue_type_improve=0x7f0800a0;
    @DrawableRes
    public static final int btg_icon_password=0x7f0800a1;
    /**
     * The btg_icon_priority_ fields come in triples, full, normal and selected, since 'f' is below
     * 'n', which is below 's'. The full icon of priority n is at 0x0a2 + 3n; for priority 2 that
     * gives 0x0a2 + 6 = 0x0a8, which matches.
     */
    @DrawableRes
    public static final int btg_icon_priority_0_full=0x7f0800a2;
    @DrawableRes
    public static final int btg_icon_priority_0_normal=0x7f0800a3;
    @DrawableRes
    public static final int btg_icon_priority_0_selected=0x7f0800a4;
    @DrawableRes
    public static final int btg_icon_priority_1_full=0x7f0800a5;
    @DrawableRes
    public static final int btg_icon_priority_1_normal=0x7f0800a6;
    @DrawableRes
    public static final int btg_icon_priority_1_selected=0x7f0800a7;
    @DrawableRes
    public static final int btg_icon_priority_2_full=0x7f0800a8;
    @DrawableRes
    public static final int btg_icon_priority_2_normal=0x7f0800a9;
    @DrawableRes
    public static final int btg_icon_priority_2_selected=0x7f0800aa;
    @DrawableRes
    public static final int btg_icon_priority_3_full=0x7f0800ab;
    @DrawableRes
    public static final int btg_icon_priority_3_normal=0x7f0800ac;
    @DrawableRes
    public static final int btg_icon_priority_3_selected=0x7f0800ad;
    @DrawableRes
    public static final int btg_icon_quick_signin_normal=0x7f0800ae;
    @DrawableRes
    public static final int btg_icon_quick_signin_selected=0x7f0800af;
    @DrawableRes
    public static final int btg_icon_report_normal=0x7f0800b0;
    @DrawableRes
    public static final int btg_icon_report_pressed=0x7f0800b1;
    @DrawableRes
    public static final int btg_icon_tag_pin=0x7f0800b2;
    @DrawableRes
    public static final int btg_icon_tag_priority=0x7f0800b3;
    @DrawableRes
    public static final int btg_icon_tick_normal=0x7f0800b4;
    @DrawableRes
    public static final int btg_icon_tick_pressed=0x7f0800b5;
    @DrawableRes
    public static final int btg_icon_tips_tag_1=0x7f0800b6;
    @DrawableRes
    public static final int btg_icon_tips_tag_2=0x7f0800b7;
    @DrawableRes
    public static final int btg_icon_tips_tag_3=0x7f0800b8;
    @DrawableRes
    public static final int btg_icon_user_normal=0x7f0800b9;
    @DrawableRes
    public static final int btg_icon_user_pressed=0x7f0800ba;
    @DrawableRes
    public static final int btg_line_horizontal=0x7f0800bb;
    @DrawableRes
    public static final int btg_line_vertical=0x7f0800bc;
    @DrawableRes
    public static final int btg_logo=0x7f0800bd;
    @DrawableRes
    public static final int btg_text_black=0x7f0800be;
    @DrawableRes
    public static final int btg_text_white=0x7f0800bf;
    /**
     * btn_deep_selector (0x0c0) opens the btn_ names right after the btg_ block, because "btg" is
     * below "btn" at 'g' versus 'n'.
     */
    @DrawableRes
    public static final int btn_deep_selector=0x7f0800c0;
    @DrawableRes
    public static final int btn_gotodone=0x7f0800c1;
    @DrawableRes
    public static final int btn_gray_bg=0x7f0800c2;
    @DrawableRes
    public static final int btn_incomplete=0x7f0800c3;
    @DrawableRes
    public static final int btn_link_shape=0x7f0800c4;
    @DrawableRes
    public static final int btn_person_login=0x7f0800c5;
    @DrawableRes
    public static final int btn_press_yellow=0x7f0800c6;
    @DrawableRes
    public static final int btn_received=0x7f0800c7;
    @DrawableRes
    public static final int btn_sel_yellow=0x7f0800c8;
    @DrawableRes
    public static final int btn_select_time_bg=0x7f0800c9;
    @DrawableRes
    public static final int btn_shape_selector=0x7f0800ca;
    @DrawableRes
    public static final int btn_steam_selector=0x7f0800cb;
    @DrawableRes
    public static final int btn_tradurl_shape=0x7f0800cc;
    @DrawableRes
    public static final int btn_type_selector=0x7f0800cd;
    @DrawableRes
    public static final int btn_unchange_sel=0x7f0800ce;
    @DrawableRes
    public static final int calender_shape=0x7f0800cf;
    @DrawableRes
    public static final int cancel_bord_shape=0x7f0800d0;
    @DrawableRes
    public static final int cart_error_bg=0x7f0800d1;
    @DrawableRes
    public static final int change_bet_no=0x7f0800d2;
    /**
     * choice_coin_default (0x0d3) and choice_coin_sel (0x0d4) are ordered by their last word, "d"
     * before "s".
     */
    @DrawableRes
    public static final int choice_coin_default=0x7f0800d3;
    @DrawableRes
    public static final int choice_coin_sel=0x7f0800d4;
    @DrawableRes
    public static final int code_state_selector=0x7f0800d5;
    @DrawableRes
    public static final int confirm_cart_red_shape=0x7f0800d6;
    @DrawableRes
    public static final int confirm_cart_shape=0x7f0800d7;
    @DrawableRes
    public static final int cover_pwd=0x7f0800d8;
    @DrawableRes
    public static final int cursor_color=0x7f0800d9;
    @DrawableRes
    public static final int default_bet_shape=0x7f0800da;
    @DrawableRes
    public static final int default_ptr_flip=0x7f0800db;
    @DrawableRes
    public static final int default_ptr_rotate=0x7f0800dc;
    /**
     * The six design_ drawables hold 0x0dd to 0x0e2. design_ic_visibility (0x0df) precedes
     * design_ic_visibility_off (0x0e0) as its prefix.
     */
    @DrawableRes
    public static final int design_bottom_navigation_item_background=0x7f0800dd;
    @DrawableRes
    public static final int design_fab_background=0x7f0800de;
    @DrawableRes
    public static final int design_ic_visibility=0x7f0800df;
    @DrawableRes
    public static final int design_ic_visibility_off=0x7f0800e0;
    @DrawableRes
    public static final int design_password_eye=0x7f0800e1;
    @DrawableRes
    public static final int design_snackbar_background=0x7f0800e2;
    @DrawableRes
    public static final int divider=0x7f0800e3;
    @DrawableRes
    public static final int dot_gray=0x7f0800e4;
    /**
     * dot_gray (0x0e4) and dot_green (0x0e5) precede dots_orange and dots_red (0x0e6, 0x0e7)
     * because '_' (0x5f) is below 's' (0x73).
     */
    @DrawableRes
    public static final int dot_green=0x7f0800e5;
    @DrawableRes
    public static final int dots_orange=0x7f0800e6;
    @DrawableRes
    public static final int dots_red=0x7f0800e7;
    @DrawableRes
    public static final int fragment_pack_game_checkbox_normal=0x7f0800e8;
    @DrawableRes
    public static final int fragment_pack_game_checkbox_pressed=0x7f0800e9;
    @DrawableRes
    public static final int fragment_pack_game_checkbox_selector=0x7f0800ea;
    @DrawableRes
    public static final int game_type_chioce=0x7f0800eb;
    @DrawableRes
    public static final int game_type_normal=0x7f0800ec;
    @DrawableRes
    public static final int general_shape=0x7f0800ed;
    @DrawableRes
    public static final int grid_selector=0x7f0800ee;
    /**
     * guide_point (0x0ef) precedes guide_point_selecte (0x0f0) as its prefix. The longer name is
     * spelled as shown.
     */
    @DrawableRes
    public static final int guide_point=0x7f0800ef;
    @DrawableRes
    public static final int guide_point_selecte=0x7f0800f0;
    @DrawableRes
    public static final int half_circle_left=0x7f0800f1;
    @DrawableRes
    public static final int half_circle_right=0x7f0800f2;
    @DrawableRes
    public static final int hollow_border_shape=0x7f0800f3;
    @DrawableRes
    public static final int hollow_btn_shape=0x7f0800f4;
    @DrawableRes
    public static final int home_listdivier=0x7f0800f5;
    @DrawableRes
    public static final int ic_dash=0x7f0800f6;
    @DrawableRes
    public static final int ic_my_banner=0x7f0800f7;
    @DrawableRes
    public static final int icon_match_null=0x7f0800f8;
    @DrawableRes
    public static final int indicator_bg_bottom=0x7f0800f9;
    @DrawableRes
    public static final int indicator_bg_top=0x7f0800fa;
    @DrawableRes
    public static final int input_num_bg=0x7f0800fb;
    @DrawableRes
    public static final int input_num_bg_p=0x7f0800fc;
    @DrawableRes
    public static final int input_num_selector=0x7f0800fd;
    @DrawableRes
    public static final int invitation_shpe=0x7f0800fe;
    @DrawableRes
    public static final int item_change_bg=0x7f0800ff;
    @DrawableRes
    public static final int item_change_sel=0x7f080100;
    @DrawableRes
    public static final int item_condition_shape=0x7f080101;
    @DrawableRes
    public static final int item_roll_checkbox_all=0x7f080102;
    @DrawableRes
    public static final int item_roll_checkbox_selector=0x7f080103;
    @DrawableRes
    public static final int item_shape=0x7f080104;
    @DrawableRes
    public static final int key_selector=0x7f080105;
    @DrawableRes
    public static final int levelbg_shape=0x7f080106;
    @DrawableRes
    public static final int light_btn_shape=0x7f080107;
    @DrawableRes
    public static final int light_gray_shape=0x7f080108;
    @DrawableRes
    public static final int light_pop_shape=0x7f080109;
    @DrawableRes
    public static final int loaddialog_shape=0x7f08010a;
    @DrawableRes
    public static final int loadingclip=0x7f08010b;
    @DrawableRes
    public static final int login_bord_shape=0x7f08010c;
    @DrawableRes
    public static final int login_state=0x7f08010d;
    @DrawableRes
    public static final int match_bg_layer_gp=0x7f08010e;
    @DrawableRes
    public static final int match_bg_layer_live=0x7f08010f;
    @DrawableRes
    public static final int match_bg_layer_zp=0x7f080110;
    @DrawableRes
    public static final int match_input_shape=0x7f080111;
    @DrawableRes
    public static final int match_item_bg=0x7f080112;
    @DrawableRes
    public static final int match_item_bga=0x7f080113;
    @DrawableRes
    public static final int match_item_bgs=0x7f080114;
    @DrawableRes
    public static final int match_num=0x7f080115;
    @DrawableRes
    public static final int match_selected_shape=0x7f080116;
    @DrawableRes
    public static final int match_shape=0x7f080117;
    /**
     * match_state1_shape to match_state5_shape hold 0x118 to 0x11c, so state n sits at 0x117 + n;
     * state 3 is 0x11a.
     */
    @DrawableRes
    public static final int match_state1_shape=0x7f080118;
    @DrawableRes
    public static final int match_state2_shape=0x7f080119;
    @DrawableRes
    public static final int match_state3_shape=0x7f08011a;
    @DrawableRes
    public static final int match_state4_shape=0x7f08011b;
    @DrawableRes
    public static final int match_state5_shape=0x7f08011c;
    /**
     * The five match_status_ drawables hold 0x11d to 0x121 in alphabetical order of their suffixes
     * end, fp, js, qx and zt.
     */
    @DrawableRes
    public static final int match_status_end=0x7f08011d;
    @DrawableRes
    public static final int match_status_fp=0x7f08011e;
    @DrawableRes
    public static final int match_status_js=0x7f08011f;
    @DrawableRes
    public static final int match_status_qx=0x7f080120;
    @DrawableRes
    public static final int match_status_zt=0x7f080121;
    @DrawableRes
    public static final int menu_pop_bg=0x7f080122;
    @DrawableRes
    public static final int menuitem_color=0x7f080123;
    /**
     * mian_tab_discover_bg (0x124) comes after menuitem_color (0x123) because "me" is below "mi".
     * The name is used as spelled.
     */
    @DrawableRes
    public static final int mian_tab_discover_bg=0x7f080124;
    @DrawableRes
    public static final int mission_progress_state=0x7f080125;
    @DrawableRes
    public static final int navgation_numeber_icon_remind=0x7f080126;
    @DrawableRes
    public static final int navigation_empty_icon=0x7f080127;
    @DrawableRes
    public static final int notification_action_background=0x7f080128;
    /**
     * The six notification_bg fields hold 0x129 to 0x12e. Each prefix comes before its extensions,
     * so notification_bg_low precedes notification_bg_low_normal.
     */
    @DrawableRes
    public static final int notification_bg=0x7f080129;
    @DrawableRes
    public static final int notification_bg_low=0x7f08012a;
    @DrawableRes
    public static final int notification_bg_low_normal=0x7f08012b;
    @DrawableRes
    public static final int notification_bg_low_pressed=0x7f08012c;
    @DrawableRes
    public static final int notification_bg_normal=0x7f08012d;
    @DrawableRes
    public static final int notification_bg_normal_pressed=0x7f08012e;
    @DrawableRes
    public static final int notification_icon_background=0x7f08012f;
    @DrawableRes
    public static final int notification_template_icon_bg=0x7f080130;
    @DrawableRes
    public static final int notification_template_icon_low_bg=0x7f080131;
    @DrawableRes
    public static final int notification_tile_bg=0x7f080132;
    @DrawableRes
    public static final int notify_panel_notification_icon_bg=0x7f080133;
    @DrawableRes
    public static final int person_bg_shape=0x7f080134;
    @DrawableRes
    public static final int person_bg_shape_content=0x7f080135;
    @DrawableRes
    public static final int person_bg_shape_title=0x7f080136;
    @DrawableRes
    public static final int person_have_sign_bg=0x7f080137;
    @DrawableRes
    public static final int person_sign_bg=0x7f080138;
    @DrawableRes
    public static final int person_vip_bg=0x7f080139;
    /**
     * In decimal, the drawable phone_login 0x7f08013a is 2131230720 + 314 = 2131231034. The id
     * phone_login 0x7f090279 is 2131296256 + 633 = 2131296889. A log line showing one of these
     * numbers tells which group it came from.
     */
    @DrawableRes
    public static final int phone_login=0x7f08013a;
    @DrawableRes
    public static final int popwind_roll_shape=0x7f08013b;
    @DrawableRes
    public static final int popwind_svg_angle=0x7f08013c;
    @DrawableRes
    public static final int progress_ng=0x7f08013d;
    /**
     * props_bg_sel_left, props_bg_sel_middle and props_bg_sel_right hold 0x13e to 0x140 in that
     * alphabetical order.
     */
    @DrawableRes
    public static final int props_bg_sel_left=0x7f08013e;
    @DrawableRes
    public static final int props_bg_sel_middle=0x7f08013f;
    @DrawableRes
    public static final int props_bg_sel_right=0x7f080140;
    @DrawableRes
    public static final int props_bord_shape=0x7f080141;
    @DrawableRes
    public static final int props_item_icon=0x7f080142;
    @DrawableRes
    public static final int props_price_item_bg=0x7f080143;
    @DrawableRes
    public static final int props_winner_shape=0x7f080144;
    @DrawableRes
    public static final int psw_login=0x7f080145;
    /**
     * pull_to_refresh_indicator (0x146) ends the four-space block. 0x146 minus 0x03d is 0x109, or
     * 265, so that block holds 266 fields.
     */
    @DrawableRes
    public static final int pull_to_refresh_indicator=0x7f080146;
  
        //二维码形状
        @DrawableRes
        public static final int qcode_shape = 0x7f080147;
        /**
         * rc_diver is 0x148, right after qcode_shape at 0x147. The eight-space block that resumes
         * here holds 49 fields, up to 0x177.
         */
        @DrawableRes
        public static final int rc_diver = 0x7f080148;
        @DrawableRes
        public static final int re_item_press = 0x7f080149;
        //矩形
        @DrawableRes
        public static final int rect_shape = 0x7f08014a;
        //红色按钮
        @DrawableRes
        public static final int red_btn_shape = 0x7f08014b;
        /**
         * red_btn_smll_size_shape (0x14c) follows red_btn_shape (0x14b) because 'h' is below 'm'.
         * The name is used as spelled.
         */
        @DrawableRes
        public static final int red_btn_smll_size_shape = 0x7f08014c;
        @DrawableRes
        public static final int red_dot = 0x7f08014d;
        //注册按钮
        @DrawableRes
        public static final int register_bnt_selector = 0x7f08014e;
        @DrawableRes
        public static final int roll_line = 0x7f08014f;
        @DrawableRes
        public static final int scan_bank_selector = 0x7f080150;
        @DrawableRes
        public static final int search_room_shape = 0x7f080151;
        /**
         * sel_bet_shape (0x152) precedes selected_bord_shape (0x153), selected_type_shape (0x154)
         * and selector_pickerview_btn (0x155). "sel_" is below "sele", and "selected" is below
         * "selector" because 'e' is below 'o'.
         */
        @DrawableRes
        public static final int sel_bet_shape = 0x7f080152;
        @DrawableRes
        public static final int selected_bord_shape = 0x7f080153;
        @DrawableRes
        public static final int selected_type_shape = 0x7f080154;
        @DrawableRes
        public static final int selector_pickerview_btn = 0x7f080155;
        @DrawableRes
        public static final int shadow_item_sel = 0x7f080156;
        //阴影条目形状
        @DrawableRes
        public static final int shadow_item_shape = 0x7f080157;
        /**
         * The simple_ drawables run from simple_bord_shape (0x158) to simple_white_bg (0x15f),
         * eight ints ordered by the text after the prefix.
         */
        @DrawableRes
        public static final int simple_bord_shape = 0x7f080158;
        @DrawableRes
        public static final int simple_deep_bord_shape = 0x7f080159;
        @DrawableRes
        public static final int simple_selector = 0x7f08015a;
        //简单形状
        @DrawableRes
        public static final int simple_shape = 0x7f08015b;
        @DrawableRes
        public static final int simple_tip_bg = 0x7f08015c;
        @DrawableRes
        public static final int simple_type_default_shape = 0x7f08015d;
        @DrawableRes
        public static final int simple_type_shape = 0x7f08015e;
        //白色
        @DrawableRes
        public static final int simple_white_bg = 0x7f08015f;
        //启动页面背景
        @DrawableRes
        public static final int splash_bg = 0x7f080160;
        @DrawableRes
        public static final int steam_url_bg = 0x7f080161;
        @DrawableRes
        public static final int tag_shape_bg = 0x7f080162;
        @DrawableRes
        public static final int timer_down_shape = 0x7f080163;
        //提示背景
        @DrawableRes
        public static final int tips_bg = 0x7f080164;
        @DrawableRes
        public static final int top_to_bottom_bg = 0x7f080165;
        /**
         * trans_in_default, trans_in_focuse and trans_in_sel hold 0x166 to 0x168, and the matching
         * trans_out_ fields hold 0x169 to 0x16b. Each out field equals its in counterpart plus 3.
         */
        @DrawableRes
        public static final int trans_in_default = 0x7f080166;
        @DrawableRes
        public static final int trans_in_focuse = 0x7f080167;
        @DrawableRes
        public static final int trans_in_sel = 0x7f080168;
        @DrawableRes
        public static final int trans_out_default = 0x7f080169;
        @DrawableRes
        public static final int trans_out_focuse = 0x7f08016a;
        @DrawableRes
        public static final int trans_out_sel = 0x7f08016b;
        /**
         * trans_shape (0x16c) precedes transparent_shape (0x16d) because "trans_" is below
         * "transp".
         */
        @DrawableRes
        public static final int trans_shape = 0x7f08016c;
        @DrawableRes
        public static final int transparent_shape = 0x7f08016d;
        @DrawableRes
        public static final int txt_alreadychange = 0x7f08016e;
        @DrawableRes
        public static final int txt_bet_count = 0x7f08016f;
        @DrawableRes
        public static final int txt_unchange_default = 0x7f080170;
        @DrawableRes
        public static final int view_bottom_shape = 0x7f080171;
        @DrawableRes
        public static final int view_single_corner_shape = 0x7f080172;
        @DrawableRes
        public static final int view_white_circle = 0x7f080173;
        @DrawableRes
        public static final int web_progress_bar_states = 0x7f080174;
        /**
         * white_btn_shape is 0x175. After it come xrefresh_ok at 0x176 and xrefreshview_arrow at
         * 0x177, the last drawable, whose decimal value is 2131230720 + 375 = 2131231095.
         */
        @DrawableRes
        public static final int white_btn_shape = 0x7f080175;
        //xrefresh ok
        @DrawableRes
        public static final int xrefresh_ok = 0x7f080176;
        //xrefreshview 箭头
        @DrawableRes
        public static final int xrefreshview_arrow = 0x7f080177;
    
	}
    
	/**
	 * The dimen group has type byte 0x07 and holds 212 fields, entries 0x00 to 0xd3; its first
	 * value is 2131165184 in decimal. Only IDs live here. The sizes themselves sit in the resource
	 * table and are read through the Resources API at run time.
	 */
	public static final class dimen {
        /**
         * abc_action_bar_content_inset_material is 0x7f070000, entry 0. Its low 16 bits are all
         * zero, but that is still a valid ID because the package and type bytes are set.
         */
        @DimenRes
        public static final int abc_action_bar_content_inset_material = 0x7f070000;
        @DimenRes
        public static final int abc_action_bar_content_inset_with_nav = 0x7f070001;
        @DimenRes
        public static final int abc_action_bar_default_height_material = 0x7f070002;
        @DimenRes
        public static final int abc_action_bar_default_padding_end_material = 0x7f070003;
        @DimenRes
        public static final int abc_action_bar_default_padding_start_material = 0x7f070004;
        @DimenRes
        public static final int abc_action_bar_elevation_material = 0x7f070005;
        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 0x7f070006;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 0x7f070007;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 0x7f070008;
        @DimenRes
        public static final int abc_action_bar_progress_bar_size = 0x7f070009;
        @DimenRes
        public static final int abc_action_bar_stacked_max_height = 0x7f07000a;
        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 0x7f07000b;
        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07000c;
        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 0x7f07000d;
        @DimenRes
        public static final int abc_action_button_min_height_material = 0x7f07000e;
        @DimenRes
        public static final int abc_action_button_min_width_material = 0x7f07000f;
        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = 0x7f070010;
        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = 0x7f070011;
        @DimenRes
        public static final int abc_button_inset_horizontal_material = 0x7f070012;
        @DimenRes
        public static final int abc_button_inset_vertical_material = 0x7f070013;
        @DimenRes
        public static final int abc_button_padding_horizontal_material = 0x7f070014;
        @DimenRes
        public static final int abc_button_padding_vertical_material = 0x7f070015;
        @DimenRes
        public static final int abc_cascading_menus_min_smallest_width = 0x7f070016;
        @DimenRes
        public static final int abc_config_prefDialogWidth = 0x7f070017;
        @DimenRes
        public static final int abc_control_corner_material = 0x7f070018;
        @DimenRes
        public static final int abc_control_inset_material = 0x7f070019;
        @DimenRes
        public static final int abc_control_padding_material = 0x7f07001a;
        @DimenRes
        public static final int abc_dialog_fixed_height_major = 0x7f07001b;
        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 0x7f07001c;
        @DimenRes
        public static final int abc_dialog_fixed_width_major = 0x7f07001d;
        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 0x7f07001e;
        @DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f07001f;
        @DimenRes
        public static final int abc_dialog_list_padding_top_no_title = 0x7f070020;
        @DimenRes
        public static final int abc_dialog_min_width_major = 0x7f070021;
        @DimenRes
        public static final int abc_dialog_min_width_minor = 0x7f070022;
        @DimenRes
        public static final int abc_dialog_padding_material = 0x7f070023;
        @DimenRes
        public static final int abc_dialog_padding_top_material = 0x7f070024;
        @DimenRes
        public static final int abc_dialog_title_divider_material = 0x7f070025;
        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 0x7f070026;
        @DimenRes
        public static final int abc_disabled_alpha_material_light = 0x7f070027;
        @DimenRes
        public static final int abc_dropdownitem_icon_width = 0x7f070028;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 0x7f070029;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 0x7f07002a;
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 0x7f07002b;
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 0x7f07002c;
        @DimenRes
        public static final int abc_edit_text_inset_top_material = 0x7f07002d;
        @DimenRes
        public static final int abc_floating_window_z = 0x7f07002e;
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 0x7f07002f;
        @DimenRes
        public static final int abc_panel_menu_list_width = 0x7f070030;
        @DimenRes
        public static final int abc_progress_bar_height_material = 0x7f070031;
        @DimenRes
        public static final int abc_search_view_preferred_height = 0x7f070032;
        @DimenRes
        public static final int abc_search_view_preferred_width = 0x7f070033;
        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 0x7f070034;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 0x7f070035;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 0x7f070036;
        @DimenRes
        public static final int abc_switch_padding = 0x7f070037;
        @DimenRes
        public static final int abc_text_size_body_1_material = 0x7f070038;
        @DimenRes
        public static final int abc_text_size_body_2_material = 0x7f070039;
        @DimenRes
        public static final int abc_text_size_button_material = 0x7f07003a;
        @DimenRes
        public static final int abc_text_size_caption_material = 0x7f07003b;
        @DimenRes
        public static final int abc_text_size_display_1_material = 0x7f07003c;
        @DimenRes
        public static final int abc_text_size_display_2_material = 0x7f07003d;
        @DimenRes
        public static final int abc_text_size_display_3_material = 0x7f07003e;
        @DimenRes
        public static final int abc_text_size_display_4_material = 0x7f07003f;
        @DimenRes
        public static final int abc_text_size_headline_material = 0x7f070040;
        @DimenRes
        public static final int abc_text_size_large_material = 0x7f070041;
        @DimenRes
        public static final int abc_text_size_medium_material = 0x7f070042;
        @DimenRes
        public static final int abc_text_size_menu_header_material = 0x7f070043;
        @DimenRes
        public static final int abc_text_size_menu_material = 0x7f070044;
        @DimenRes
        public static final int abc_text_size_small_material = 0x7f070045;
        @DimenRes
        public static final int abc_text_size_subhead_material = 0x7f070046;
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 0x7f070047;
        @DimenRes
        public static final int abc_text_size_title_material = 0x7f070048;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 0x7f070049;
        /**
         * app_TitleBar_layout_height (0x04a) follows all abc_ dimens because "ab" is below "ap".
         */
        @DimenRes
        public static final int app_TitleBar_layout_height = 0x7f07004a;
        /**
         * bnt_font_size_17 (0x04b) and font_size_17 (0x0a8) are separate IDs. The number in a name
         * is part of the identifier and has no link to the stored size or to the ID value.
         */
        @DimenRes
        public static final int bnt_font_size_17 = 0x7f07004b;
        @DimenRes
        public static final int btg_fab_action_offset = 0x7f07004c;
        @DimenRes
        public static final int btg_fab_action_size = 0x7f07004d;
        @DimenRes
        public static final int btg_fab_menu_base_size = 0x7f07004e;
        @DimenRes
        public static final int btg_fab_menu_item_overshoot = 0x7f07004f;
        @DimenRes
        public static final int btg_fab_menu_item_size = 0x7f070050;
        @DimenRes
        public static final int btg_fab_menu_item_spacing = 0x7f070051;
        /**
         * The six btg_global_font_ fields hold 0x052 to 0x057 in alphabetical order (big, grand,
         * great, large, less_big, standard), not in any order of size.
         */
        @DimenRes
        public static final int btg_global_font_big = 0x7f070052;
        @DimenRes
        public static final int btg_global_font_grand = 0x7f070053;
        @DimenRes
        public static final int btg_global_font_great = 0x7f070054;
        @DimenRes
        public static final int btg_global_font_large = 0x7f070055;
        @DimenRes
        public static final int btg_global_font_less_big = 0x7f070056;
        @DimenRes
        public static final int btg_global_font_standard = 0x7f070057;
        @DimenRes
        public static final int btg_global_margin_great = 0x7f070058;
        @DimenRes
        public static final int btg_global_margin_large = 0x7f070059;
        @DimenRes
        public static final int btg_global_margin_standard = 0x7f07005a;
        @DimenRes
        public static final int btg_global_margin_tiny = 0x7f07005b;
        @DimenRes
        public static final int btg_guide_button_height = 0x7f07005c;
        @DimenRes
        public static final int btg_guide_view_width = 0x7f07005d;
        @DimenRes
        public static final int btg_login_captcha_width = 0x7f07005e;
        @DimenRes
        public static final int btg_login_dialog_width = 0x7f07005f;
        @DimenRes
        public static final int btg_login_logo_height = 0x7f070060;
        @DimenRes
        public static final int btg_login_logo_width = 0x7f070061;
        @DimenRes
        public static final int btg_login_margin_top = 0x7f070062;
        @DimenRes
        public static final int btg_login_text_height = 0x7f070063;
        @DimenRes
        public static final int btg_quick_signin_height = 0x7f070064;
        @DimenRes
        public static final int btg_quick_signin_item_height = 0x7f070065;
        @DimenRes
        public static final int btg_report_dialog_btn_height = 0x7f070066;
        @DimenRes
        public static final int btg_report_dialog_btn_width = 0x7f070067;
        @DimenRes
        public static final int btg_report_dialog_height = 0x7f070068;
        @DimenRes
        public static final int btg_report_dialog_margin_top = 0x7f070069;
        @DimenRes
        public static final int btg_report_dialog_picker_height = 0x7f07006a;
        @DimenRes
        public static final int btg_report_dialog_width = 0x7f07006b;
        @DimenRes
        public static final int btg_report_member_icon_size = 0x7f07006c;
        @DimenRes
        public static final int btg_report_member_item_height = 0x7f07006d;
        @DimenRes
        public static final int btg_report_member_item_width = 0x7f07006e;
        @DimenRes
        public static final int btg_report_tag_assignee_size = 0x7f07006f;
        @DimenRes
        public static final int btg_report_tag_state_text_width = 0x7f070070;
        @DimenRes
        public static final int btg_report_top_height = 0x7f070071;
        @DimenRes
        public static final int btg_tag_height_max = 0x7f070072;
        @DimenRes
        public static final int btg_tag_ripple_foreground_size = 0x7f070073;
        @DimenRes
        public static final int btg_tag_ripple_size = 0x7f070074;
        /**
         * btn_corner (0x075) and btn_gerenal_size (0x076) follow the btg_ dimens because "btg" is
         * below "btn". The second name is used as spelled.
         */
        @DimenRes
        public static final int btn_corner = 0x7f070075;
        @DimenRes
        public static final int btn_gerenal_size = 0x7f070076;
        @DimenRes
        public static final int design_appbar_elevation = 0x7f070077;
        @DimenRes
        public static final int design_bottom_navigation_active_item_max_width = 0x7f070078;
        @DimenRes
        public static final int design_bottom_navigation_active_text_size = 0x7f070079;
        @DimenRes
        public static final int design_bottom_navigation_elevation = 0x7f07007a;
        @DimenRes
        public static final int design_bottom_navigation_height = 0x7f07007b;
        @DimenRes
        public static final int design_bottom_navigation_item_max_width = 0x7f07007c;
        @DimenRes
        public static final int design_bottom_navigation_item_min_width = 0x7f07007d;
        @DimenRes
        public static final int design_bottom_navigation_margin = 0x7f07007e;
        @DimenRes
        public static final int design_bottom_navigation_shadow_height = 0x7f07007f;
        @DimenRes
        public static final int design_bottom_navigation_text_size = 0x7f070080;
        @DimenRes
        public static final int design_bottom_sheet_modal_elevation = 0x7f070081;
        @DimenRes
        public static final int design_bottom_sheet_peek_height_min = 0x7f070082;
        @DimenRes
        public static final int design_fab_border_width = 0x7f070083;
        @DimenRes
        public static final int design_fab_elevation = 0x7f070084;
        @DimenRes
        public static final int design_fab_image_size = 0x7f070085;
        @DimenRes
        public static final int design_fab_size_mini = 0x7f070086;
        @DimenRes
        public static final int design_fab_size_normal = 0x7f070087;
        @DimenRes
        public static final int design_fab_translation_z_pressed = 0x7f070088;
        @DimenRes
        public static final int design_navigation_elevation = 0x7f070089;
        @DimenRes
        public static final int design_navigation_icon_padding = 0x7f07008a;
        @DimenRes
        public static final int design_navigation_icon_size = 0x7f07008b;
        @DimenRes
        public static final int design_navigation_max_width = 0x7f07008c;
        @DimenRes
        public static final int design_navigation_padding_bottom = 0x7f07008d;
        @DimenRes
        public static final int design_navigation_separator_vertical_padding = 0x7f07008e;
        @DimenRes
        public static final int design_snackbar_action_inline_max_width = 0x7f07008f;
        @DimenRes
        public static final int design_snackbar_background_corner_radius = 0x7f070090;
        @DimenRes
        public static final int design_snackbar_elevation = 0x7f070091;
        @DimenRes
        public static final int design_snackbar_extra_spacing_horizontal = 0x7f070092;
        @DimenRes
        public static final int design_snackbar_max_width = 0x7f070093;
        @DimenRes
        public static final int design_snackbar_min_width = 0x7f070094;
        @DimenRes
        public static final int design_snackbar_padding_horizontal = 0x7f070095;
        @DimenRes
        public static final int design_snackbar_padding_vertical = 0x7f070096;
        @DimenRes
        public static final int design_snackbar_padding_vertical_2lines = 0x7f070097;
        @DimenRes
        public static final int design_snackbar_text_size = 0x7f070098;
        @DimenRes
        public static final int design_tab_max_width = 0x7f070099;
        @DimenRes
        public static final int design_tab_scrollable_min_width = 0x7f07009a;
        @DimenRes
        public static final int design_tab_text_size = 0x7f07009b;
        @DimenRes
        public static final int design_tab_text_size_2line = 0x7f07009c;
        @DimenRes
        public static final int disabled_alpha_material_dark = 0x7f07009d;
        @DimenRes
        public static final int disabled_alpha_material_light = 0x7f07009e;
        /**
         * dp_32 (0x09f) and dp_80 (0x0a0) are adjacent IDs. The digits in their names are part of
         * the identifiers only, and the values they resolve to come from the resource table.
         */
        @DimenRes
        public static final int dp_32 = 0x7f07009f;
        @DimenRes
        public static final int dp_80 = 0x7f0700a0;
        /**
         * font_size_10 to font_size_20, then font_size_22 and font_size_27, fill 0x0a1 to 0x0ad.
         * Entries grow by one per field regardless of the number in the name: font_size_20 is
         * 0x0ab and font_size_22 is 0x0ac.
         */
        @DimenRes
        public static final int font_size_10 = 0x7f0700a1;
        @DimenRes
        public static final int font_size_11 = 0x7f0700a2;
        @DimenRes
        public static final int font_size_12 = 0x7f0700a3;
        @DimenRes
        public static final int font_size_13 = 0x7f0700a4;
        @DimenRes
        public static final int font_size_14 = 0x7f0700a5;
        @DimenRes
        public static final int font_size_15 = 0x7f0700a6;
        @DimenRes
        public static final int font_size_16 = 0x7f0700a7;
        @DimenRes
        public static final int font_size_17 = 0x7f0700a8;
        @DimenRes
        public static final int font_size_18 = 0x7f0700a9;
        @DimenRes
        public static final int font_size_19 = 0x7f0700aa;
        @DimenRes
        public static final int font_size_20 = 0x7f0700ab;
        @DimenRes
        public static final int font_size_22 = 0x7f0700ac;
        @DimenRes
        public static final int font_size_27 = 0x7f0700ad;
        @DimenRes
        public static final int header_footer_left_right_padding = 0x7f0700ae;
        @DimenRes
        public static final int header_footer_top_bottom_padding = 0x7f0700af;
        /**
         * highlight_alpha_material_colored, highlight_alpha_material_dark and
         * highlight_alpha_material_light hold 0x0b0 to 0x0b2, ordered 'c', 'd', 'l'.
         */
        @DimenRes
        public static final int highlight_alpha_material_colored = 0x7f0700b0;
        @DimenRes
        public static final int highlight_alpha_material_dark = 0x7f0700b1;
        @DimenRes
        public static final int highlight_alpha_material_light = 0x7f0700b2;
        @DimenRes
        public static final int hint_alpha_material_dark = 0x7f0700b3;
        @DimenRes
        public static final int hint_alpha_material_light = 0x7f0700b4;
        @DimenRes
        public static final int hint_pressed_alpha_material_dark = 0x7f0700b5;
        @DimenRes
        public static final int hint_pressed_alpha_material_light = 0x7f0700b6;
        @DimenRes
        public static final int indicator_corner_radius = 0x7f0700b7;
        @DimenRes
        public static final int indicator_right_padding = 0x7f0700b8;
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0700b9;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0700ba;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f0700bb;
        @DimenRes
        public static final int login_height = 0x7f0700bc;
        @DimenRes
        public static final int navigate_tab_text_margin_bottom = 0x7f0700bd;
        @DimenRes
        public static final int navigate_tab_text_size = 0x7f0700be;
        /**
         * The fifteen notification_ dimens hold 0x0bf to 0x0cd, from notification_action_icon_size
         * to notification_top_pad_large_text.
         */
        @DimenRes
        public static final int notification_action_icon_size = 0x7f0700bf;
        @DimenRes
        public static final int notification_action_text_size = 0x7f0700c0;
        @DimenRes
        public static final int notification_big_circle_margin = 0x7f0700c1;
        @DimenRes
        public static final int notification_content_margin_start = 0x7f0700c2;
        @DimenRes
        public static final int notification_large_icon_height = 0x7f0700c3;
        @DimenRes
        public static final int notification_large_icon_width = 0x7f0700c4;
        @DimenRes
        public static final int notification_main_column_padding_top = 0x7f0700c5;
        @DimenRes
        public static final int notification_media_narrow_margin = 0x7f0700c6;
        @DimenRes
        public static final int notification_right_icon_size = 0x7f0700c7;
        @DimenRes
        public static final int notification_right_side_padding_top = 0x7f0700c8;
        @DimenRes
        public static final int notification_small_icon_background_padding = 0x7f0700c9;
        @DimenRes
        public static final int notification_small_icon_size_as_large = 0x7f0700ca;
        @DimenRes
        public static final int notification_subtext_size = 0x7f0700cb;
        @DimenRes
        public static final int notification_top_pad = 0x7f0700cc;
        @DimenRes
        public static final int notification_top_pad_large_text = 0x7f0700cd;
        /**
         * The dimen pickerview_textsize (0x7f0700ce) differs in case and group from the attr
         * pickerview_textSize (0x7f040142). These are two ints that cannot substitute for each
         * other.
         */
        @DimenRes
        public static final int pickerview_textsize = 0x7f0700ce;
        @DimenRes
        public static final int pickerview_topbar_btn_textsize = 0x7f0700cf;
        @DimenRes
        public static final int pickerview_topbar_height = 0x7f0700d0;
        @DimenRes
        public static final int pickerview_topbar_padding = 0x7f0700d1;
        @DimenRes
        public static final int roll_create_item_hight = 0x7f0700d2;
        /**
         * textandiconmargin is the last dimen, 0x0d3 or entry 211, which is 2131165184 + 211 =
         * 2131165395 in decimal.
         */
        @DimenRes
        public static final int textandiconmargin = 0x7f0700d3;
    
	}
	/**
	 * The bool group has type byte 0x05 and holds five fields, 0x7f050000 to 0x7f050004, or
	 * 2131034112 to 2131034116 in decimal. An annotation written on the same line as its field
	 * means the same as one on the line above.
	 */
	public static final class bool {
    /**
     * Entry 0 of the bool group. Reading it as a boolean goes through the Resources API, which
     * returns the value stored in the resource table for this ID.
     */
    @BoolRes public static final int abc_action_bar_embed_tabs = 0x7f050000;
    @BoolRes public static final int abc_allow_stacked_button_bar = 0x7f050001;
    /**
     * abc_config_actionMenuItemAllCaps (0x002), abc_config_closeDialogWhenTouchOutside (0x003) and
     * abc_config_showMenuShortcutsWhenKeyboardPresent (0x004) sort by the letter after "config_":
     * 'a', 'c', 's'.
     */
    @BoolRes public static final int abc_config_actionMenuItemAllCaps = 0x7f050002;
    @BoolRes public static final int abc_config_closeDialogWhenTouchOutside = 0x7f050003;
    /**
     * The last bool, entry 4. Since the group starts at 0, its five fields are exactly the entry
     * indices 0 to 4.
     */
    @BoolRes public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f050004;
  
	}
	/**
	 * The color group has type byte 0x06 and holds 246 fields, entries 0x00 to 0xf5; its first
	 * value is 2131099648 in decimal. Only IDs live here, and the colors themselves are read from
	 * the resource table.
	 */
	public static final class color {
    /**
     * _gray gets entry 0 because a leading '_' (0x5f) sorts below every lowercase letter, so it
     * precedes the abc_ names. A Java identifier may start with an underscore. _gray is distinct
     * from gray at 0x06a.
     */
    @ColorRes public static final int _gray = 0x7f060000;
    @ColorRes public static final int abc_background_cache_hint_selector_material_dark = 0x7f060001;
    @ColorRes public static final int abc_background_cache_hint_selector_material_light = 0x7f060002;
    @ColorRes public static final int abc_btn_colored_borderless_text_material = 0x7f060003;
    @ColorRes public static final int abc_btn_colored_text_material = 0x7f060004;
    @ColorRes public static final int abc_color_highlight_material = 0x7f060005;
    @ColorRes public static final int abc_hint_foreground_material_dark = 0x7f060006;
    @ColorRes public static final int abc_hint_foreground_material_light = 0x7f060007;
    @ColorRes public static final int abc_input_method_navigation_guard = 0x7f060008;
    @ColorRes public static final int abc_primary_text_disable_only_material_dark = 0x7f060009;
    @ColorRes public static final int abc_primary_text_disable_only_material_light = 0x7f06000a;
    @ColorRes public static final int abc_primary_text_material_dark = 0x7f06000b;
    @ColorRes public static final int abc_primary_text_material_light = 0x7f06000c;
    @ColorRes public static final int abc_search_url_text = 0x7f06000d;
    @ColorRes public static final int abc_search_url_text_normal = 0x7f06000e;
    @ColorRes public static final int abc_search_url_text_pressed = 0x7f06000f;
    @ColorRes public static final int abc_search_url_text_selected = 0x7f060010;
    @ColorRes public static final int abc_secondary_text_material_dark = 0x7f060011;
    @ColorRes public static final int abc_secondary_text_material_light = 0x7f060012;
    /**
     * The seven abc_tint_ colors hold 0x013 to 0x019. abc_tint_switch_thumb (0x018) precedes
     * abc_tint_switch_track (0x019) because "th" is below "tr".
     */
    @ColorRes public static final int abc_tint_btn_checkable = 0x7f060013;
    @ColorRes public static final int abc_tint_default = 0x7f060014;
    @ColorRes public static final int abc_tint_edittext = 0x7f060015;
    @ColorRes public static final int abc_tint_seek_thumb = 0x7f060016;
    @ColorRes public static final int abc_tint_spinner = 0x7f060017;
    @ColorRes public static final int abc_tint_switch_thumb = 0x7f060018;
    @ColorRes public static final int abc_tint_switch_track = 0x7f060019;
    /**
     * accent_material_dark (0x01a) and accent_material_light (0x01b) precede accont_text (0x01c)
     * because "acce" is below "acco". accont_text is used as spelled.
     */
    @ColorRes public static final int accent_material_dark = 0x7f06001a;
    @ColorRes public static final int accent_material_light = 0x7f06001b;
    @ColorRes public static final int accont_text = 0x7f06001c;
    /**
     * The color air_shape (0x7f06001d) and the drawable air_shape (0x7f08005b) share a name but
     * not a value or a group.
     */
    @ColorRes public static final int air_shape = 0x7f06001d;
    @ColorRes public static final int alertdialog_line = 0x7f06001e;
    @ColorRes public static final int allready_sign_text_color = 0x7f06001f;
    @ColorRes public static final int apply_tag_txt_color = 0x7f060020;
    @ColorRes public static final int background_floating_material_dark = 0x7f060021;
    @ColorRes public static final int background_floating_material_light = 0x7f060022;
    @ColorRes public static final int background_material_dark = 0x7f060023;
    @ColorRes public static final int background_material_light = 0x7f060024;
    @ColorRes public static final int bank_font_color = 0x7f060025;
    @ColorRes public static final int bank_line = 0x7f060026;
    @ColorRes public static final int base_end_color_default = 0x7f060027;
    @ColorRes public static final int bet_tip = 0x7f060028;
    @ColorRes public static final int betting_state1 = 0x7f060029;
    @ColorRes public static final int betting_state2 = 0x7f06002a;
    @ColorRes public static final int bg_blue = 0x7f06002b;
    @ColorRes public static final int bg_green = 0x7f06002c;
    @ColorRes public static final int black_text = 0x7f06002d;
    @ColorRes public static final int bnt_normal_color = 0x7f06002e;
    @ColorRes public static final int bnt_press_color = 0x7f06002f;
    @ColorRes public static final int bord_bg = 0x7f060030;
    @ColorRes public static final int bord_select = 0x7f060031;
    @ColorRes public static final int border_line = 0x7f060032;
    @ColorRes public static final int border_line1 = 0x7f060033;
    @ColorRes public static final int bottombar_bg = 0x7f060034;
    @ColorRes public static final int bright_foreground_disabled_material_dark = 0x7f060035;
    @ColorRes public static final int bright_foreground_disabled_material_light = 0x7f060036;
    @ColorRes public static final int bright_foreground_inverse_material_dark = 0x7f060037;
    @ColorRes public static final int bright_foreground_inverse_material_light = 0x7f060038;
    @ColorRes public static final int bright_foreground_material_dark = 0x7f060039;
    @ColorRes public static final int bright_foreground_material_light = 0x7f06003a;
    /**
     * The eight btg_global_ colors hold 0x03b to 0x042. btg_global_black (0x03b) precedes
     * btg_global_black_content and btg_global_black_title as their prefix.
     */
    @ColorRes public static final int btg_global_black = 0x7f06003b;
    @ColorRes public static final int btg_global_black_content = 0x7f06003c;
    @ColorRes public static final int btg_global_black_title = 0x7f06003d;
    @ColorRes public static final int btg_global_gray = 0x7f06003e;
    @ColorRes public static final int btg_global_light_white = 0x7f06003f;
    @ColorRes public static final int btg_global_text_blue = 0x7f060040;
    @ColorRes public static final int btg_global_translucent_white = 0x7f060041;
    @ColorRes public static final int btg_global_transparent = 0x7f060042;
    @ColorRes public static final int btn_center = 0x7f060043;
    @ColorRes public static final int btn_default_bg = 0x7f060044;
    @ColorRes public static final int btn_end = 0x7f060045;
    @ColorRes public static final int btn_start = 0x7f060046;
    @ColorRes public static final int button_material_dark = 0x7f060047;
    @ColorRes public static final int button_material_light = 0x7f060048;
    @ColorRes public static final int child_bg = 0x7f060049;
    /**
     * colorAccent (0x04a), colorPrimary (0x04b) and colorPrimaryDark (0x04c) are color IDs. The
     * attr class holds same-named theme attribute IDs at 0x7f040062, 0x7f040068 and 0x7f040069.
     * The two sets are not interchangeable, and the annotations keep them apart for lint.
     */
    @ColorRes public static final int colorAccent = 0x7f06004a;
    @ColorRes public static final int colorPrimary = 0x7f06004b;
    @ColorRes public static final int colorPrimaryDark = 0x7f06004c;
    @ColorRes public static final int condition_bord = 0x7f06004d;
    @ColorRes public static final int copy_color = 0x7f06004e;
    @ColorRes public static final int dark_grey = 0x7f06004f;
    @ColorRes public static final int dash_bg = 0x7f060050;
    @ColorRes public static final int dash_bord = 0x7f060051;
    @ColorRes public static final int date_bg = 0x7f060052;
    @ColorRes public static final int deep_red = 0x7f060053;
    @ColorRes public static final int design_bottom_navigation_shadow_color = 0x7f060054;
    @ColorRes public static final int design_error = 0x7f060055;
    @ColorRes public static final int design_fab_shadow_end_color = 0x7f060056;
    @ColorRes public static final int design_fab_shadow_mid_color = 0x7f060057;
    @ColorRes public static final int design_fab_shadow_start_color = 0x7f060058;
    @ColorRes public static final int design_fab_stroke_end_inner_color = 0x7f060059;
    @ColorRes public static final int design_fab_stroke_end_outer_color = 0x7f06005a;
    @ColorRes public static final int design_fab_stroke_top_inner_color = 0x7f06005b;
    @ColorRes public static final int design_fab_stroke_top_outer_color = 0x7f06005c;
    @ColorRes public static final int design_snackbar_background_color = 0x7f06005d;
    @ColorRes public static final int design_textinput_error_color_dark = 0x7f06005e;
    @ColorRes public static final int design_textinput_error_color_light = 0x7f06005f;
    @ColorRes public static final int design_tint_password_toggle = 0x7f060060;
    @ColorRes public static final int detail_bg = 0x7f060061;
    @ColorRes public static final int dim_foreground_disabled_material_dark = 0x7f060062;
    @ColorRes public static final int dim_foreground_disabled_material_light = 0x7f060063;
    @ColorRes public static final int dim_foreground_material_dark = 0x7f060064;
    @ColorRes public static final int dim_foreground_material_light = 0x7f060065;
    @ColorRes public static final int filter_color_selector = 0x7f060066;
    @ColorRes public static final int filter_item = 0x7f060067;
    @ColorRes public static final int foreground_material_dark = 0x7f060068;
    @ColorRes public static final int foreground_material_light = 0x7f060069;
    /**
     * gray (0x06a) comes before gray_bg through gray_txt (0x06b to 0x070) as their prefix. It is
     * unrelated to _gray at entry 0.
     */
    @ColorRes public static final int gray = 0x7f06006a;
    @ColorRes public static final int gray_bg = 0x7f06006b;
    @ColorRes public static final int gray_border = 0x7f06006c;
    @ColorRes public static final int gray_dark = 0x7f06006d;
    @ColorRes public static final int gray_light = 0x7f06006e;
    @ColorRes public static final int gray_point = 0x7f06006f;
    @ColorRes public static final int gray_txt = 0x7f060070;
    @ColorRes public static final int green_point = 0x7f060071;
    @ColorRes public static final int green_txt = 0x7f060072;
    @ColorRes public static final int guide_bnt_color = 0x7f060073;
    @ColorRes public static final int guide_color = 0x7f060074;
    @ColorRes public static final int guide_default_color = 0x7f060075;
    @ColorRes public static final int half_gray = 0x7f060076;
    @ColorRes public static final int half_trans_bg = 0x7f060077;
    @ColorRes public static final int half_trans_dark = 0x7f060078;
    @ColorRes public static final int highlighted_text_material_dark = 0x7f060079;
    @ColorRes public static final int highlighted_text_material_light = 0x7f06007a;
    @ColorRes public static final int hint_font_color = 0x7f06007b;
    @ColorRes public static final int hor_bord = 0x7f06007c;
    @ColorRes public static final int image_borde_color = 0x7f06007d;
    @ColorRes public static final int input_black = 0x7f06007e;
    @ColorRes public static final int input_dark = 0x7f06007f;
    @ColorRes public static final int input_gray = 0x7f060080;
    @ColorRes public static final int input_login = 0x7f060081;
    @ColorRes public static final int inventory_record = 0x7f060082;
    @ColorRes public static final int item_authentication_tags_color_selector = 0x7f060083;
    @ColorRes public static final int item_color_selector = 0x7f060084;
    @ColorRes public static final int item_divider = 0x7f060085;
    @ColorRes public static final int item_operate_selector = 0x7f060086;
    @ColorRes public static final int item_shown = 0x7f060087;
    @ColorRes public static final int level_bg = 0x7f060088;
    @ColorRes public static final int light_dark_bg = 0x7f060089;
    @ColorRes public static final int link_font = 0x7f06008a;
    @ColorRes public static final int list_bg = 0x7f06008b;
    @ColorRes public static final int listview_bg = 0x7f06008c;
    @ColorRes public static final int listview_title_bg = 0x7f06008d;
    @ColorRes public static final int match_state2 = 0x7f06008e;
    /**
     * The color match_title (0x7f06008f) and the id match_title (0x7f090243) have the same name in
     * different groups, with different type bytes.
     */
    @ColorRes public static final int match_title = 0x7f06008f;
    /**
     * Numbers in names sort as text. material_grey_50 (0x097) lands after material_grey_300
     * (0x096) because '3' is below '5', and before material_grey_600 (0x098).
     */
    @ColorRes public static final int material_blue_grey_800 = 0x7f060090;
    @ColorRes public static final int material_blue_grey_900 = 0x7f060091;
    @ColorRes public static final int material_blue_grey_950 = 0x7f060092;
    @ColorRes public static final int material_deep_teal_200 = 0x7f060093;
    @ColorRes public static final int material_deep_teal_500 = 0x7f060094;
    @ColorRes public static final int material_grey_100 = 0x7f060095;
    @ColorRes public static final int material_grey_300 = 0x7f060096;
    @ColorRes public static final int material_grey_50 = 0x7f060097;
    @ColorRes public static final int material_grey_600 = 0x7f060098;
    @ColorRes public static final int material_grey_800 = 0x7f060099;
    @ColorRes public static final int material_grey_850 = 0x7f06009a;
    @ColorRes public static final int material_grey_900 = 0x7f06009b;
    @ColorRes public static final int method_line = 0x7f06009c;
    @ColorRes public static final int mian_color = 0x7f06009d;
    @ColorRes public static final int navigate_tabbar_text_normal = 0x7f06009e;
    @ColorRes public static final int normal_gray = 0x7f06009f;
    @ColorRes public static final int normal_line = 0x7f0600a0;
    @ColorRes public static final int notification_action_color_filter = 0x7f0600a1;
    @ColorRes public static final int notification_icon_bg_color = 0x7f0600a2;
    @ColorRes public static final int notification_material_background_media_default_color = 0x7f0600a3;
    @ColorRes public static final int orange_dot = 0x7f0600a4;
    @ColorRes public static final int pack_detail = 0x7f0600a5;
    @ColorRes public static final int person_bg = 0x7f0600a6;
    @ColorRes public static final int pic_border = 0x7f0600a7;
    @ColorRes public static final int pick_select_color = 0x7f0600a8;
    @ColorRes public static final int pick_title_color = 0x7f0600a9;
    @ColorRes public static final int pick_unselect_color = 0x7f0600aa;
    /**
     * pickerview_bgColor_overlay (0x0ab) precedes pickerview_bg_topbar (0x0ac) because 'C' (0x43)
     * is below '_' (0x5f).
     */
    @ColorRes public static final int pickerview_bgColor_overlay = 0x7f0600ab;
    @ColorRes public static final int pickerview_bg_topbar = 0x7f0600ac;
    @ColorRes public static final int pickerview_timebtn_nor = 0x7f0600ad;
    @ColorRes public static final int pickerview_timebtn_pre = 0x7f0600ae;
    @ColorRes public static final int pickerview_topbar_title = 0x7f0600af;
    @ColorRes public static final int pink_point = 0x7f0600b0;
    @ColorRes public static final int pop_bord = 0x7f0600b1;
    @ColorRes public static final int pop_title_bg = 0x7f0600b2;
    @ColorRes public static final int primary_dark_material_dark = 0x7f0600b3;
    @ColorRes public static final int primary_dark_material_light = 0x7f0600b4;
    @ColorRes public static final int primary_material_dark = 0x7f0600b5;
    @ColorRes public static final int primary_material_light = 0x7f0600b6;
    @ColorRes public static final int primary_text_default_material_dark = 0x7f0600b7;
    @ColorRes public static final int primary_text_default_material_light = 0x7f0600b8;
    @ColorRes public static final int primary_text_disabled_material_dark = 0x7f0600b9;
    @ColorRes public static final int primary_text_disabled_material_light = 0x7f0600ba;
    @ColorRes public static final int progress_middle = 0x7f0600bb;
    @ColorRes public static final int props_item_sel = 0x7f0600bc;
    @ColorRes public static final int pwd_stroke = 0x7f0600bd;
    /**
     * recycler_swipe_color_loading_color1 to recycler_swipe_color_loading_color3 hold 0x0be to
     * 0x0c0. recycler_swipe_color_text_gray (0x0c1) follows because "l" is below "t".
     */
    @ColorRes public static final int recycler_swipe_color_loading_color1 = 0x7f0600be;
    @ColorRes public static final int recycler_swipe_color_loading_color2 = 0x7f0600bf;
    @ColorRes public static final int recycler_swipe_color_loading_color3 = 0x7f0600c0;
    @ColorRes public static final int recycler_swipe_color_text_gray = 0x7f0600c1;
    @ColorRes public static final int red_bg = 0x7f0600c2;
    /**
     * The color red_dot is 0x7f0600c3. The drawable red_dot is 0x7f08014d, so the same name yields
     * different ints in the two groups.
     */
    @ColorRes public static final int red_dot = 0x7f0600c3;
    @ColorRes public static final int red_point = 0x7f0600c4;
    @ColorRes public static final int red_txt = 0x7f0600c5;
    @ColorRes public static final int ripple_material_dark = 0x7f0600c6;
    @ColorRes public static final int ripple_material_light = 0x7f0600c7;
    @ColorRes public static final int roll_txt_color = 0x7f0600c8;
    @ColorRes public static final int screen_bg = 0x7f0600c9;
    @ColorRes public static final int secondary_text_default_material_dark = 0x7f0600ca;
    @ColorRes public static final int secondary_text_default_material_light = 0x7f0600cb;
    @ColorRes public static final int secondary_text_disabled_material_dark = 0x7f0600cc;
    @ColorRes public static final int secondary_text_disabled_material_light = 0x7f0600cd;
    @ColorRes public static final int shadow = 0x7f0600ce;
    @ColorRes public static final int shape_orange = 0x7f0600cf;
    @ColorRes public static final int sign_bg = 0x7f0600d0;
    @ColorRes public static final int sign_text_color = 0x7f0600d1;
    @ColorRes public static final int sign_tip = 0x7f0600d2;
    @ColorRes public static final int simple_bord = 0x7f0600d3;
    @ColorRes public static final int sort_bg = 0x7f0600d4;
    @ColorRes public static final int split_line = 0x7f0600d5;
    /**
     * The six switch_thumb_ colors hold 0x0d6 to 0x0db, in alphabetical order of their middle word
     * (disabled, plain, normal) with dark before light in each pair.
     */
    @ColorRes public static final int switch_thumb_disabled_material_dark = 0x7f0600d6;
    @ColorRes public static final int switch_thumb_disabled_material_light = 0x7f0600d7;
    @ColorRes public static final int switch_thumb_material_dark = 0x7f0600d8;
    @ColorRes public static final int switch_thumb_material_light = 0x7f0600d9;
    @ColorRes public static final int switch_thumb_normal_material_dark = 0x7f0600da;
    @ColorRes public static final int switch_thumb_normal_material_light = 0x7f0600db;
    @ColorRes public static final int tab_line = 0x7f0600dc;
    @ColorRes public static final int text_bet_selector = 0x7f0600dd;
    @ColorRes public static final int text_black = 0x7f0600de;
    @ColorRes public static final int text_color_pressed = 0x7f0600df;
    @ColorRes public static final int text_color_selector = 0x7f0600e0;
    @ColorRes public static final int text_green = 0x7f0600e1;
    @ColorRes public static final int text_state2 = 0x7f0600e2;
    @ColorRes public static final int text_type_selector = 0x7f0600e3;
    /**
     * The six textcolor_ fields hold 0x0e4 to 0x0e9 in alphabetical order: dark, gray, orange,
     * red, tip, white.
     */
    @ColorRes public static final int textcolor_dark = 0x7f0600e4;
    @ColorRes public static final int textcolor_gray = 0x7f0600e5;
    @ColorRes public static final int textcolor_orange = 0x7f0600e6;
    @ColorRes public static final int textcolor_red = 0x7f0600e7;
    @ColorRes public static final int textcolor_tip = 0x7f0600e8;
    @ColorRes public static final int textcolor_white = 0x7f0600e9;
    @ColorRes public static final int tips_font_color = 0x7f0600ea;
    @ColorRes public static final int titlebar_bg = 0x7f0600eb;
    @ColorRes public static final int trans_in_selector = 0x7f0600ec;
    @ColorRes public static final int trans_out_selector = 0x7f0600ed;
    @ColorRes public static final int transparent = 0x7f0600ee;
    @ColorRes public static final int txt_black = 0x7f0600ef;
    @ColorRes public static final int txt_blue = 0x7f0600f0;
    @ColorRes public static final int txt_green = 0x7f0600f1;
    @ColorRes public static final int txt_red = 0x7f0600f2;
    @ColorRes public static final int version_bg = 0x7f0600f3;
    @ColorRes public static final int viewpager_dots = 0x7f0600f4;
    /**
     * white_bg is the last color, 0x0f5 or entry 245, which is 2131099648 + 245 = 2131099893 in
     * decimal.
     */
    @ColorRes public static final int white_bg = 0x7f0600f5;
  
	}
    
	
	/**
	 * The attr group has type byte 0x04 and holds 513 fields, entries 0x000 to 0x200; 0x200 is
	 * 512. In decimal the values run from 2130968576 to 2130969088. The three declaration styles
	 * that follow all lie inside this class's braces.
	 */
	public static final class attr {
    /**
     * actionBarDivider is entry 0. The single-line annotation style continues through
     * activityChooserViewStyle at 0x021, which makes 34 fields.
     */
    @AttrRes public static final int actionBarDivider = 0x7f040000;
    @AttrRes public static final int actionBarItemBackground = 0x7f040001;
    @AttrRes public static final int actionBarPopupTheme = 0x7f040002;
    @AttrRes public static final int actionBarSize = 0x7f040003;
    @AttrRes public static final int actionBarSplitStyle = 0x7f040004;
    @AttrRes public static final int actionBarStyle = 0x7f040005;
    @AttrRes public static final int actionBarTabBarStyle = 0x7f040006;
    @AttrRes public static final int actionBarTabStyle = 0x7f040007;
    @AttrRes public static final int actionBarTabTextStyle = 0x7f040008;
    @AttrRes public static final int actionBarTheme = 0x7f040009;
    @AttrRes public static final int actionBarWidgetTheme = 0x7f04000a;
    @AttrRes public static final int actionButtonStyle = 0x7f04000b;
    @AttrRes public static final int actionDropDownStyle = 0x7f04000c;
    @AttrRes public static final int actionLayout = 0x7f04000d;
    @AttrRes public static final int actionMenuTextAppearance = 0x7f04000e;
    @AttrRes public static final int actionMenuTextColor = 0x7f04000f;
    @AttrRes public static final int actionModeBackground = 0x7f040010;
    @AttrRes public static final int actionModeCloseButtonStyle = 0x7f040011;
    @AttrRes public static final int actionModeCloseDrawable = 0x7f040012;
    @AttrRes public static final int actionModeCopyDrawable = 0x7f040013;
    @AttrRes public static final int actionModeCutDrawable = 0x7f040014;
    @AttrRes public static final int actionModeFindDrawable = 0x7f040015;
    @AttrRes public static final int actionModePasteDrawable = 0x7f040016;
    @AttrRes public static final int actionModePopupWindowStyle = 0x7f040017;
    @AttrRes public static final int actionModeSelectAllDrawable = 0x7f040018;
    @AttrRes public static final int actionModeShareDrawable = 0x7f040019;
    @AttrRes public static final int actionModeSplitBackground = 0x7f04001a;
    @AttrRes public static final int actionModeStyle = 0x7f04001b;
    @AttrRes public static final int actionModeWebSearchDrawable = 0x7f04001c;
    @AttrRes public static final int actionOverflowButtonStyle = 0x7f04001d;
    @AttrRes public static final int actionOverflowMenuStyle = 0x7f04001e;
    @AttrRes public static final int actionProviderClass = 0x7f04001f;
    @AttrRes public static final int actionViewClass = 0x7f040020;
    /**
     * activityChooserViewStyle is 0x021. The next field, alertDialogButtonGroupStyle, continues at
     * 0x022 in the two-line style, so the layout change leaves the count unbroken.
     */
    @AttrRes public static final int activityChooserViewStyle = 0x7f040021;
  
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 0x7f040022;
        @AttrRes
        public static final int alertDialogCenterButtons = 0x7f040023;
        @AttrRes
        public static final int alertDialogStyle = 0x7f040024;
        @AttrRes
        public static final int alertDialogTheme = 0x7f040025;
        /**
         * align (0x026), allowStacking (0x027) and alpha (0x028) sort as "ali", "all", "alp".
         */
        @AttrRes
        public static final int align = 0x7f040026;
        @AttrRes
        public static final int allowStacking = 0x7f040027;
        @AttrRes
        public static final int alpha = 0x7f040028;
        @AttrRes
        public static final int arrowHeadLength = 0x7f040029;
        @AttrRes
        public static final int arrowShaftLength = 0x7f04002a;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 0x7f04002b;
        @AttrRes
        public static final int autoLoadMore = 0x7f04002c;
        @AttrRes
        public static final int autoRefresh = 0x7f04002d;
        /**
         * The nine awv_ attributes hold 0x02e to 0x036. awv_lineSpace (0x033) is a different int
         * from the plain lineSpace attribute at 0x10f.
         */
        @AttrRes
        public static final int awv_centerTextColor = 0x7f04002e;
        @AttrRes
        public static final int awv_dividerTextColor = 0x7f04002f;
        @AttrRes
        public static final int awv_initialPosition = 0x7f040030;
        @AttrRes
        public static final int awv_isLoop = 0x7f040031;
        @AttrRes
        public static final int awv_itemsVisibleCount = 0x7f040032;
        @AttrRes
        public static final int awv_lineSpace = 0x7f040033;
        @AttrRes
        public static final int awv_outerTextColor = 0x7f040034;
        @AttrRes
        public static final int awv_scaleX = 0x7f040035;
        @AttrRes
        public static final int awv_textsize = 0x7f040036;
        /**
         * background (0x037) comes first as the prefix. It is followed by backgroundSplit (0x038)
         * and backgroundStacked (0x039), since "Sp" is below "St", then backgroundTint (0x03a) and
         * backgroundTintMode (0x03b).
         */
        @AttrRes
        public static final int background = 0x7f040037;
        @AttrRes
        public static final int backgroundSplit = 0x7f040038;
        @AttrRes
        public static final int backgroundStacked = 0x7f040039;
        @AttrRes
        public static final int backgroundTint = 0x7f04003a;
        @AttrRes
        public static final int backgroundTintMode = 0x7f04003b;
        @AttrRes
        public static final int barLength = 0x7f04003c;
        /**
         * The five behavior_ attributes hold 0x03d to 0x041 in alphabetical order: autoHide,
         * hideable, overlapTop, peekHeight, skipCollapsed.
         */
        @AttrRes
        public static final int behavior_autoHide = 0x7f04003d;
        @AttrRes
        public static final int behavior_hideable = 0x7f04003e;
        @AttrRes
        public static final int behavior_overlapTop = 0x7f04003f;
        @AttrRes
        public static final int behavior_peekHeight = 0x7f040040;
        @AttrRes
        public static final int behavior_skipCollapsed = 0x7f040041;
        @AttrRes
        public static final int bgcolor = 0x7f040042;
        @AttrRes
        public static final int borderColor = 0x7f040043;
        @AttrRes
        public static final int borderRadius = 0x7f040044;
        @AttrRes
        public static final int borderWidth = 0x7f040045;
        @AttrRes
        public static final int borderlessButtonStyle = 0x7f040046;
        @AttrRes
        public static final int bottomBitmap = 0x7f040047;
        @AttrRes
        public static final int bottomSheetDialogTheme = 0x7f040048;
        @AttrRes
        public static final int bottomSheetStyle = 0x7f040049;
        /**
         * btg_dividerWidth (0x04a) precedes btg_rv_background (0x04b) and btg_rv_foreground
         * (0x04c) because "d" is below "r".
         */
        @AttrRes
        public static final int btg_dividerWidth = 0x7f04004a;
        @AttrRes
        public static final int btg_rv_background = 0x7f04004b;
        @AttrRes
        public static final int btg_rv_foreground = 0x7f04004c;
        @AttrRes
        public static final int buttonBarButtonStyle = 0x7f04004d;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 0x7f04004e;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 0x7f04004f;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 0x7f040050;
        @AttrRes
        public static final int buttonBarStyle = 0x7f040051;
        @AttrRes
        public static final int buttonGravity = 0x7f040052;
        @AttrRes
        public static final int buttonPanelSideLayout = 0x7f040053;
        @AttrRes
        public static final int buttonStyle = 0x7f040054;
        @AttrRes
        public static final int buttonStyleSmall = 0x7f040055;
        @AttrRes
        public static final int buttonTint = 0x7f040056;
        @AttrRes
        public static final int buttonTintMode = 0x7f040057;
        @AttrRes
        public static final int canLoop = 0x7f040058;
        @AttrRes
        public static final int checkboxStyle = 0x7f040059;
        @AttrRes
        public static final int checkedTextViewStyle = 0x7f04005a;
        @AttrRes
        public static final int closeIcon = 0x7f04005b;
        @AttrRes
        public static final int closeItemLayout = 0x7f04005c;
        @AttrRes
        public static final int collapseContentDescription = 0x7f04005d;
        @AttrRes
        public static final int collapseIcon = 0x7f04005e;
        @AttrRes
        public static final int collapsedTitleGravity = 0x7f04005f;
        @AttrRes
        public static final int collapsedTitleTextAppearance = 0x7f040060;
        /**
         * This field is named color while R2 also has a nested class named color. Outside attr,
         * R2.color is the class and R2.attr.color is this field, 0x7f040061. Inside attr, the
         * simple name color would denote the field, because Java resolves an obscured simple name
         * to a variable before a type.
         */
        @AttrRes
        public static final int color = 0x7f040061;
        /**
         * The attr colorAccent (0x7f040062) is a theme attribute ID, distinct from the color
         * resource colorAccent (0x7f06004a) even though the names match.
         */
        @AttrRes
        public static final int colorAccent = 0x7f040062;
        @AttrRes
        public static final int colorBackgroundFloating = 0x7f040063;
        @AttrRes
        public static final int colorButtonNormal = 0x7f040064;
        @AttrRes
        public static final int colorControlActivated = 0x7f040065;
        @AttrRes
        public static final int colorControlHighlight = 0x7f040066;
        @AttrRes
        public static final int colorControlNormal = 0x7f040067;
        @AttrRes
        public static final int colorPrimary = 0x7f040068;
        @AttrRes
        public static final int colorPrimaryDark = 0x7f040069;
        @AttrRes
        public static final int colorSwitchThumbNormal = 0x7f04006a;
        @AttrRes
        public static final int commitIcon = 0x7f04006b;
        @AttrRes
        public static final int constraintSet = 0x7f04006c;
        @AttrRes
        public static final int containerId = 0x7f04006d;
        @AttrRes
        public static final int contentInsetEnd = 0x7f04006e;
        @AttrRes
        public static final int contentInsetEndWithActions = 0x7f04006f;
        @AttrRes
        public static final int contentInsetLeft = 0x7f040070;
        @AttrRes
        public static final int contentInsetRight = 0x7f040071;
        @AttrRes
        public static final int contentInsetStart = 0x7f040072;
        @AttrRes
        public static final int contentInsetStartWithNavigation = 0x7f040073;
        @AttrRes
        public static final int contentScrim = 0x7f040074;
        @AttrRes
        public static final int contentViewId = 0x7f040075;
        @AttrRes
        public static final int controlBackground = 0x7f040076;
        /**
         * counterEnabled, counterMaxLength, counterOverflowTextAppearance and
         * counterTextAppearance hold 0x077 to 0x07a, ordered by 'E', 'M', 'O', 'T'.
         */
        @AttrRes
        public static final int counterEnabled = 0x7f040077;
        @AttrRes
        public static final int counterMaxLength = 0x7f040078;
        @AttrRes
        public static final int counterOverflowTextAppearance = 0x7f040079;
        @AttrRes
        public static final int counterTextAppearance = 0x7f04007a;
        @AttrRes
        public static final int customNavigationLayout = 0x7f04007b;
        @AttrRes
        public static final int cyclic = 0x7f04007c;
        @AttrRes
        public static final int defaultQueryHint = 0x7f04007d;
        @AttrRes
        public static final int dialogPreferredPadding = 0x7f04007e;
        @AttrRes
        public static final int dialogTheme = 0x7f04007f;
        @AttrRes
        public static final int displayOptions = 0x7f040080;
        /**
         * The attr divider (0x7f040081) and the drawable divider (0x7f0800e3) share a name. Only
         * the type byte and the annotation tell them apart.
         */
        @AttrRes
        public static final int divider = 0x7f040081;
        @AttrRes
        public static final int dividerHorizontal = 0x7f040082;
        @AttrRes
        public static final int dividerPadding = 0x7f040083;
        @AttrRes
        public static final int dividerThickness = 0x7f040084;
        @AttrRes
        public static final int dividerVertical = 0x7f040085;
        @AttrRes
        public static final int drawableSize = 0x7f040086;
        @AttrRes
        public static final int drawerArrowStyle = 0x7f040087;
        @AttrRes
        public static final int dropDownListViewStyle = 0x7f040088;
        @AttrRes
        public static final int dropdownListPreferredItemHeight = 0x7f040089;
        @AttrRes
        public static final int editTextBackground = 0x7f04008a;
        @AttrRes
        public static final int editTextColor = 0x7f04008b;
        @AttrRes
        public static final int editTextStyle = 0x7f04008c;
        @AttrRes
        public static final int elevation = 0x7f04008d;
        @AttrRes
        public static final int entries = 0x7f04008e;
        @AttrRes
        public static final int errorEnabled = 0x7f04008f;
        @AttrRes
        public static final int errorTextAppearance = 0x7f040090;
        @AttrRes
        public static final int expandActivityOverflowButtonDrawable = 0x7f040091;
        @AttrRes
        public static final int expanded = 0x7f040092;
        @AttrRes
        public static final int expandedTitleGravity = 0x7f040093;
        @AttrRes
        public static final int expandedTitleMargin = 0x7f040094;
        @AttrRes
        public static final int expandedTitleMarginBottom = 0x7f040095;
        @AttrRes
        public static final int expandedTitleMarginEnd = 0x7f040096;
        @AttrRes
        public static final int expandedTitleMarginStart = 0x7f040097;
        @AttrRes
        public static final int expandedTitleMarginTop = 0x7f040098;
        @AttrRes
        public static final int expandedTitleTextAppearance = 0x7f040099;
        @AttrRes
        public static final int fabSize = 0x7f04009a;
        @AttrRes
        public static final int fontPath = 0x7f04009b;
        @AttrRes
        public static final int foregroundInsidePadding = 0x7f04009c;
        @AttrRes
        public static final int gapBetweenBars = 0x7f04009d;
        @AttrRes
        public static final int goIcon = 0x7f04009e;
        /**
         * The eight gpv attributes hold 0x09f to 0x0a6. gpvPasswordLength,
         * gpvPasswordTransformation and gpvPasswordType follow each other by 'L', 'Tr' and 'Ty'.
         */
        @AttrRes
        public static final int gpvGridColor = 0x7f04009f;
        @AttrRes
        public static final int gpvLineColor = 0x7f0400a0;
        @AttrRes
        public static final int gpvLineWidth = 0x7f0400a1;
        @AttrRes
        public static final int gpvPasswordLength = 0x7f0400a2;
        @AttrRes
        public static final int gpvPasswordTransformation = 0x7f0400a3;
        @AttrRes
        public static final int gpvPasswordType = 0x7f0400a4;
        @AttrRes
        public static final int gpvTextColor = 0x7f0400a5;
        @AttrRes
        public static final int gpvTextSize = 0x7f0400a6;
        @AttrRes
        public static final int headerLayout = 0x7f0400a7;
        @AttrRes
        public static final int height = 0x7f0400a8;
        @AttrRes
        public static final int hideOnContentScroll = 0x7f0400a9;
        @AttrRes
        public static final int hintAnimationEnabled = 0x7f0400aa;
        @AttrRes
        public static final int hintEnabled = 0x7f0400ab;
        @AttrRes
        public static final int hintTextAppearance = 0x7f0400ac;
        @AttrRes
        public static final int homeAsUpIndicator = 0x7f0400ad;
        @AttrRes
        public static final int homeLayout = 0x7f0400ae;
        @AttrRes
        public static final int icon = 0x7f0400af;
        @AttrRes
        public static final int iconifiedByDefault = 0x7f0400b0;
        @AttrRes
        public static final int image = 0x7f0400b1;
        @AttrRes
        public static final int imageButtonStyle = 0x7f0400b2;
        @AttrRes
        public static final int indeterminateProgressStyle = 0x7f0400b3;
        /**
         * indicator (0x0b4) precedes indicator_color (0x0b5) as its prefix.
         */
        @AttrRes
        public static final int indicator = 0x7f0400b4;
        @AttrRes
        public static final int indicator_color = 0x7f0400b5;
        @AttrRes
        public static final int initialActivityCount = 0x7f0400b6;
        @AttrRes
        public static final int insetForeground = 0x7f0400b7;
        @AttrRes
        public static final int isHeightMatchParent = 0x7f0400b8;
        @AttrRes
        public static final int isLightTheme = 0x7f0400b9;
        @AttrRes
        public static final int isWidthMatchParent = 0x7f0400ba;
        @AttrRes
        public static final int itemBackground = 0x7f0400bb;
        @AttrRes
        public static final int itemIconTint = 0x7f0400bc;
        @AttrRes
        public static final int itemPadding = 0x7f0400bd;
        @AttrRes
        public static final int itemTextAppearance = 0x7f0400be;
        @AttrRes
        public static final int itemTextColor = 0x7f0400bf;
        @AttrRes
        public static final int keylines = 0x7f0400c0;
        /**
         * layout (0x0c1) is the prefix. layoutManager (0x0c2) comes next because 'M' is below '_',
         * and the layout_ names start at layout_anchor (0x0c3) and run to layout_widthPercent
         * (0x10d).
         */
        @AttrRes
        public static final int layout = 0x7f0400c1;
        @AttrRes
        public static final int layoutManager = 0x7f0400c2;
        @AttrRes
        public static final int layout_anchor = 0x7f0400c3;
        @AttrRes
        public static final int layout_anchorGravity = 0x7f0400c4;
        @AttrRes
        public static final int layout_auto_baseheight = 0x7f0400c5;
        @AttrRes
        public static final int layout_auto_basewidth = 0x7f0400c6;
        @AttrRes
        public static final int layout_behavior = 0x7f0400c7;
        @AttrRes
        public static final int layout_borderBottom = 0x7f0400c8;
        @AttrRes
        public static final int layout_borderCenter = 0x7f0400c9;
        @AttrRes
        public static final int layout_borderLeft = 0x7f0400ca;
        @AttrRes
        public static final int layout_borderRight = 0x7f0400cb;
        @AttrRes
        public static final int layout_borderTop = 0x7f0400cc;
        @AttrRes
        public static final int layout_borders = 0x7f0400cd;
        @AttrRes
        public static final int layout_collapseMode = 0x7f0400ce;
        @AttrRes
        public static final int layout_collapseParallaxMultiplier = 0x7f0400cf;
        /**
         * The 34 layout_constraint attributes fill 0x0d0 to 0x0f1. 0x0f1 minus 0x0d0 is 0x21, or
         * 33, plus one.
         */
        @AttrRes
        public static final int layout_constraintBaseline_creator = 0x7f0400d0;
        @AttrRes
        public static final int layout_constraintBaseline_toBaselineOf = 0x7f0400d1;
        @AttrRes
        public static final int layout_constraintBottom_creator = 0x7f0400d2;
        @AttrRes
        public static final int layout_constraintBottom_toBottomOf = 0x7f0400d3;
        @AttrRes
        public static final int layout_constraintBottom_toTopOf = 0x7f0400d4;
        @AttrRes
        public static final int layout_constraintDimensionRatio = 0x7f0400d5;
        @AttrRes
        public static final int layout_constraintEnd_toEndOf = 0x7f0400d6;
        @AttrRes
        public static final int layout_constraintEnd_toStartOf = 0x7f0400d7;
        @AttrRes
        public static final int layout_constraintGuide_begin = 0x7f0400d8;
        @AttrRes
        public static final int layout_constraintGuide_end = 0x7f0400d9;
        @AttrRes
        public static final int layout_constraintGuide_percent = 0x7f0400da;
        /**
         * layout_constraintHeight_default, layout_constraintHeight_max and
         * layout_constraintHeight_min hold 0x0db to 0x0dd, ordered 'd', 'ma', 'mi'.
         */
        @AttrRes
        public static final int layout_constraintHeight_default = 0x7f0400db;
        @AttrRes
        public static final int layout_constraintHeight_max = 0x7f0400dc;
        @AttrRes
        public static final int layout_constraintHeight_min = 0x7f0400dd;
        @AttrRes
        public static final int layout_constraintHorizontal_bias = 0x7f0400de;
        @AttrRes
        public static final int layout_constraintHorizontal_chainStyle = 0x7f0400df;
        @AttrRes
        public static final int layout_constraintHorizontal_weight = 0x7f0400e0;
        @AttrRes
        public static final int layout_constraintLeft_creator = 0x7f0400e1;
        @AttrRes
        public static final int layout_constraintLeft_toLeftOf = 0x7f0400e2;
        @AttrRes
        public static final int layout_constraintLeft_toRightOf = 0x7f0400e3;
        @AttrRes
        public static final int layout_constraintRight_creator = 0x7f0400e4;
        @AttrRes
        public static final int layout_constraintRight_toLeftOf = 0x7f0400e5;
        @AttrRes
        public static final int layout_constraintRight_toRightOf = 0x7f0400e6;
        @AttrRes
        public static final int layout_constraintStart_toEndOf = 0x7f0400e7;
        @AttrRes
        public static final int layout_constraintStart_toStartOf = 0x7f0400e8;
        @AttrRes
        public static final int layout_constraintTop_creator = 0x7f0400e9;
        @AttrRes
        public static final int layout_constraintTop_toBottomOf = 0x7f0400ea;
        @AttrRes
        public static final int layout_constraintTop_toTopOf = 0x7f0400eb;
        @AttrRes
        public static final int layout_constraintVertical_bias = 0x7f0400ec;
        @AttrRes
        public static final int layout_constraintVertical_chainStyle = 0x7f0400ed;
        @AttrRes
        public static final int layout_constraintVertical_weight = 0x7f0400ee;
        @AttrRes
        public static final int layout_constraintWidth_default = 0x7f0400ef;
        @AttrRes
        public static final int layout_constraintWidth_max = 0x7f0400f0;
        @AttrRes
        public static final int layout_constraintWidth_min = 0x7f0400f1;
        @AttrRes
        public static final int layout_dodgeInsetEdges = 0x7f0400f2;
        @AttrRes
        public static final int layout_editor_absoluteX = 0x7f0400f3;
        @AttrRes
        public static final int layout_editor_absoluteY = 0x7f0400f4;
        @AttrRes
        public static final int layout_goneMarginBottom = 0x7f0400f5;
        @AttrRes
        public static final int layout_goneMarginEnd = 0x7f0400f6;
        @AttrRes
        public static final int layout_goneMarginLeft = 0x7f0400f7;
        @AttrRes
        public static final int layout_goneMarginRight = 0x7f0400f8;
        @AttrRes
        public static final int layout_goneMarginStart = 0x7f0400f9;
        @AttrRes
        public static final int layout_goneMarginTop = 0x7f0400fa;
        /**
         * layout_heightPercent (0x0fb) is followed by layout_insetEdge (0x0fc) and layout_keyline
         * (0x0fd) before layout_marginBottomPercent (0x0fe). The Percent names are spread through
         * ASCII order rather than grouped together.
         */
        @AttrRes
        public static final int layout_heightPercent = 0x7f0400fb;
        @AttrRes
        public static final int layout_insetEdge = 0x7f0400fc;
        @AttrRes
        public static final int layout_keyline = 0x7f0400fd;
        /**
         * The layout_margin*Percent attributes hold 0x0fe to 0x104. layout_marginPercent (0x101)
         * sits between Left and Right because 'L' is below 'P', which is below 'R'.
         */
        @AttrRes
        public static final int layout_marginBottomPercent = 0x7f0400fe;
        @AttrRes
        public static final int layout_marginEndPercent = 0x7f0400ff;
        @AttrRes
        public static final int layout_marginLeftPercent = 0x7f040100;
        @AttrRes
        public static final int layout_marginPercent = 0x7f040101;
        @AttrRes
        public static final int layout_marginRightPercent = 0x7f040102;
        @AttrRes
        public static final int layout_marginStartPercent = 0x7f040103;
        @AttrRes
        public static final int layout_marginTopPercent = 0x7f040104;
        @AttrRes
        public static final int layout_maxHeightPercent = 0x7f040105;
        @AttrRes
        public static final int layout_maxWidthPercent = 0x7f040106;
        @AttrRes
        public static final int layout_minHeightPercent = 0x7f040107;
        @AttrRes
        public static final int layout_minWidthPercent = 0x7f040108;
        @AttrRes
        public static final int layout_optimizationLevel = 0x7f040109;
        @AttrRes
        public static final int layout_scrollFlags = 0x7f04010a;
        @AttrRes
        public static final int layout_scrollInterpolator = 0x7f04010b;
        @AttrRes
        public static final int layout_textSizePercent = 0x7f04010c;
        @AttrRes
        public static final int layout_widthPercent = 0x7f04010d;
        @AttrRes
        public static final int leftViewId = 0x7f04010e;
        /**
         * lineSpace (0x10f) is a different attribute from awv_lineSpace (0x033), despite the
         * shared word.
         */
        @AttrRes
        public static final int lineSpace = 0x7f04010f;
        @AttrRes
        public static final int listChoiceBackgroundIndicator = 0x7f040110;
        @AttrRes
        public static final int listDividerAlertDialog = 0x7f040111;
        @AttrRes
        public static final int listItemLayout = 0x7f040112;
        @AttrRes
        public static final int listLayout = 0x7f040113;
        @AttrRes
        public static final int listMenuViewStyle = 0x7f040114;
        @AttrRes
        public static final int listPopupWindowStyle = 0x7f040115;
        @AttrRes
        public static final int listPreferredItemHeight = 0x7f040116;
        @AttrRes
        public static final int listPreferredItemHeightLarge = 0x7f040117;
        @AttrRes
        public static final int listPreferredItemHeightSmall = 0x7f040118;
        @AttrRes
        public static final int listPreferredItemPaddingLeft = 0x7f040119;
        @AttrRes
        public static final int listPreferredItemPaddingRight = 0x7f04011a;
        /**
         * location (0x11b), logo (0x11c) and logoDescription (0x11d) follow "loc", then "log" and
         * its extension.
         */
        @AttrRes
        public static final int location = 0x7f04011b;
        @AttrRes
        public static final int logo = 0x7f04011c;
        @AttrRes
        public static final int logoDescription = 0x7f04011d;
        @AttrRes
        public static final int maxActionInlineWidth = 0x7f04011e;
        @AttrRes
        public static final int maxButtonHeight = 0x7f04011f;
        @AttrRes
        public static final int measureWithLargestChild = 0x7f040120;
        @AttrRes
        public static final int menu = 0x7f040121;
        @AttrRes
        public static final int metro_divider = 0x7f040122;
        @AttrRes
        public static final int multiChoiceItemLayout = 0x7f040123;
        /**
         * The six mv_ attributes hold 0x124 to 0x129. mv_isRadiusHalfHeight (0x126) precedes
         * mv_isWidthHeightEqual (0x127) because 'R' is below 'W'.
         */
        @AttrRes
        public static final int mv_backgroundColor = 0x7f040124;
        @AttrRes
        public static final int mv_cornerRadius = 0x7f040125;
        @AttrRes
        public static final int mv_isRadiusHalfHeight = 0x7f040126;
        @AttrRes
        public static final int mv_isWidthHeightEqual = 0x7f040127;
        @AttrRes
        public static final int mv_strokeColor = 0x7f040128;
        @AttrRes
        public static final int mv_strokeWidth = 0x7f040129;
        /**
         * The three navigateTab attributes, SelectedTextColor, TextColor and TextSize, hold 0x12a
         * to 0x12c.
         */
        @AttrRes
        public static final int navigateTabSelectedTextColor = 0x7f04012a;
        @AttrRes
        public static final int navigateTabTextColor = 0x7f04012b;
        @AttrRes
        public static final int navigateTabTextSize = 0x7f04012c;
        @AttrRes
        public static final int navigationContentDescription = 0x7f04012d;
        @AttrRes
        public static final int navigationIcon = 0x7f04012e;
        @AttrRes
        public static final int navigationMode = 0x7f04012f;
        @AttrRes
        public static final int overlapAnchor = 0x7f040130;
        @AttrRes
        public static final int paddingBottomNoButtons = 0x7f040131;
        @AttrRes
        public static final int paddingEnd = 0x7f040132;
        @AttrRes
        public static final int paddingStart = 0x7f040133;
        @AttrRes
        public static final int paddingTopNoTitle = 0x7f040134;
        @AttrRes
        public static final int panelBackground = 0x7f040135;
        @AttrRes
        public static final int panelMenuListTheme = 0x7f040136;
        @AttrRes
        public static final int panelMenuListWidth = 0x7f040137;
        /**
         * The five passwordToggle attributes hold 0x138 to 0x13c. passwordToggleTint (0x13b)
         * precedes passwordToggleTintMode (0x13c) as its prefix.
         */
        @AttrRes
        public static final int passwordToggleContentDescription = 0x7f040138;
        @AttrRes
        public static final int passwordToggleDrawable = 0x7f040139;
        @AttrRes
        public static final int passwordToggleEnabled = 0x7f04013a;
        @AttrRes
        public static final int passwordToggleTint = 0x7f04013b;
        /**
         * passwordToggleTintMode (0x13c) is the last field in the two-line, eight-space style. The
         * next field continues at 0x13d.
         */
        @AttrRes
        public static final int passwordToggleTintMode = 0x7f04013c;
    
		/**
		 * 0x7f04013d is 2130968576 + 317 = 2130968893 in decimal. The tab-indented fields from
		 * here on remain inside R2.attr.
		 */
		@AttrRes
		public static final int pickerview_dividerColor = 0x7f04013d;
		@AttrRes
		public static final int pickerview_gravity = 0x7f04013e;
		@AttrRes
		public static final int pickerview_lineSpacingMultiplier = 0x7f04013f;
		@AttrRes
		public static final int pickerview_textColorCenter = 0x7f040140;
		@AttrRes
		public static final int pickerview_textColorOut = 0x7f040141;
		/**
		 * The attr pickerview_textSize (0x7f040142) and the dimen pickerview_textsize (0x7f0700ce)
		 * differ in case and in type byte.
		 */
		@AttrRes
		public static final int pickerview_textSize = 0x7f040142;
		@AttrRes
		public static final int popupMenuStyle = 0x7f040143;
		@AttrRes
		public static final int popupTheme = 0x7f040144;
		@AttrRes
		public static final int popupWindowStyle = 0x7f040145;
		@AttrRes
		public static final int preserveIconSpacing = 0x7f040146;
		@AttrRes
		public static final int pressedTranslationZ = 0x7f040147;
		@AttrRes
		public static final int progressBarPadding = 0x7f040148;
		@AttrRes
		public static final int progressBarStyle = 0x7f040149;
		/**
		 * The four progress_ attributes hold 0x14a to 0x14d: paint_color, paint_width, text_color,
		 * text_size.
		 */
		@AttrRes
		public static final int progress_paint_color = 0x7f04014a;
		@AttrRes
		public static final int progress_paint_width = 0x7f04014b;
		@AttrRes
		public static final int progress_text_color = 0x7f04014c;
		@AttrRes
		public static final int progress_text_size = 0x7f04014d;
		/**
		 * The 19 ptr attributes hold 0x14e to 0x160. 0x160 minus 0x14e is 0x12, or 18, plus one.
		 */
		@AttrRes
		public static final int ptrAdapterViewBackground = 0x7f04014e;
		@AttrRes
		public static final int ptrAnimationStyle = 0x7f04014f;
		@AttrRes
		public static final int ptrDrawable = 0x7f040150;
		@AttrRes
		public static final int ptrDrawableBottom = 0x7f040151;
		@AttrRes
		public static final int ptrDrawableEnd = 0x7f040152;
		@AttrRes
		public static final int ptrDrawableStart = 0x7f040153;
		@AttrRes
		public static final int ptrDrawableTop = 0x7f040154;
		@AttrRes
		public static final int ptrHeaderBackground = 0x7f040155;
		@AttrRes
		public static final int ptrHeaderSubTextColor = 0x7f040156;
		@AttrRes
		public static final int ptrHeaderTextAppearance = 0x7f040157;
		@AttrRes
		public static final int ptrHeaderTextColor = 0x7f040158;
		@AttrRes
		public static final int ptrListViewExtrasEnabled = 0x7f040159;
		@AttrRes
		public static final int ptrMode = 0x7f04015a;
		@AttrRes
		public static final int ptrOverScroll = 0x7f04015b;
		@AttrRes
		public static final int ptrRefreshableViewBackground = 0x7f04015c;
		@AttrRes
		public static final int ptrRotateDrawableWhilePulling = 0x7f04015d;
		@AttrRes
		public static final int ptrScrollingWhileRefreshingEnabled = 0x7f04015e;
		@AttrRes
		public static final int ptrShowIndicator = 0x7f04015f;
		@AttrRes
		public static final int ptrSubHeaderTextAppearance = 0x7f040160;
		@AttrRes
		public static final int queryBackground = 0x7f040161;
		@AttrRes
		public static final int queryHint = 0x7f040162;
		@AttrRes
		public static final int radioButtonStyle = 0x7f040163;
		/**
		 * ratingBarStyle (0x164) precedes ratingBarStyleIndicator (0x165) and ratingBarStyleSmall
		 * (0x166) as their prefix.
		 */
		@AttrRes
		public static final int ratingBarStyle = 0x7f040164;
		@AttrRes
		public static final int ratingBarStyleIndicator = 0x7f040165;
		@AttrRes
		public static final int ratingBarStyleSmall = 0x7f040166;
		@AttrRes
		public static final int reverseLayout = 0x7f040167;
		@AttrRes
		public static final int rightViewId = 0x7f040168;
		@AttrRes
		public static final int rippleColor = 0x7f040169;
		@AttrRes
		public static final int scrimAnimationDuration = 0x7f04016a;
		@AttrRes
		public static final int scrimVisibleHeightTrigger = 0x7f04016b;
		@AttrRes
		public static final int searchHintIcon = 0x7f04016c;
		@AttrRes
		public static final int searchIcon = 0x7f04016d;
		@AttrRes
		public static final int searchViewStyle = 0x7f04016e;
		@AttrRes
		public static final int seekBarStyle = 0x7f04016f;
		/**
		 * selectableItemBackground (0x170) precedes selectableItemBackgroundBorderless (0x171) as
		 * its prefix.
		 */
		@AttrRes
		public static final int selectableItemBackground = 0x7f040170;
		@AttrRes
		public static final int selectableItemBackgroundBorderless = 0x7f040171;
		@AttrRes
		public static final int selectedColor = 0x7f040172;
		@AttrRes
		public static final int showAsAction = 0x7f040173;
		@AttrRes
		public static final int showDividers = 0x7f040174;
		@AttrRes
		public static final int showText = 0x7f040175;
		/**
		 * The attr showTitle (0x7f040176) and the id showTitle (0x7f09031c) are separate ints in
		 * separate groups.
		 */
		@AttrRes
		public static final int showTitle = 0x7f040176;
		@AttrRes
		public static final int singleChoiceItemLayout = 0x7f040177;
		@AttrRes
		public static final int spanCount = 0x7f040178;
		@AttrRes
		public static final int spinBars = 0x7f040179;
		@AttrRes
		public static final int spinnerDropDownItemStyle = 0x7f04017a;
		@AttrRes
		public static final int spinnerStyle = 0x7f04017b;
		@AttrRes
		public static final int splitTrack = 0x7f04017c;
		@AttrRes
		public static final int srcCompat = 0x7f04017d;
		@AttrRes
		public static final int stackFromEnd = 0x7f04017e;
		@AttrRes
		public static final int state_above_anchor = 0x7f04017f;
		@AttrRes
		public static final int state_collapsed = 0x7f040180;
		@AttrRes
		public static final int state_collapsible = 0x7f040181;
		@AttrRes
		public static final int statusBarBackground = 0x7f040182;
		@AttrRes
		public static final int statusBarScrim = 0x7f040183;
		@AttrRes
		public static final int subMenuArrow = 0x7f040184;
		@AttrRes
		public static final int submitBackground = 0x7f040185;
		@AttrRes
		public static final int subtitle = 0x7f040186;
		@AttrRes
		public static final int subtitleTextAppearance = 0x7f040187;
		@AttrRes
		public static final int subtitleTextColor = 0x7f040188;
		@AttrRes
		public static final int subtitleTextStyle = 0x7f040189;
		@AttrRes
		public static final int suggestionRowLayout = 0x7f04018a;
		@AttrRes
		public static final int switchMinWidth = 0x7f04018b;
		@AttrRes
		public static final int switchPadding = 0x7f04018c;
		@AttrRes
		public static final int switchStyle = 0x7f04018d;
		@AttrRes
		public static final int switchTextAppearance = 0x7f04018e;
		/**
		 * The 16 tab attributes hold 0x18f to 0x19e. tabMode at 0x196 is distinct from the id
		 * tabMode at 0x7f090337.
		 */
		@AttrRes
		public static final int tabBackground = 0x7f04018f;
		@AttrRes
		public static final int tabContentStart = 0x7f040190;
		@AttrRes
		public static final int tabGravity = 0x7f040191;
		@AttrRes
		public static final int tabIndicatorColor = 0x7f040192;
		@AttrRes
		public static final int tabIndicatorHeight = 0x7f040193;
		@AttrRes
		public static final int tabMaxWidth = 0x7f040194;
		@AttrRes
		public static final int tabMinWidth = 0x7f040195;
		@AttrRes
		public static final int tabMode = 0x7f040196;
		@AttrRes
		public static final int tabPadding = 0x7f040197;
		@AttrRes
		public static final int tabPaddingBottom = 0x7f040198;
		@AttrRes
		public static final int tabPaddingEnd = 0x7f040199;
		@AttrRes
		public static final int tabPaddingStart = 0x7f04019a;
		@AttrRes
		public static final int tabPaddingTop = 0x7f04019b;
		@AttrRes
		public static final int tabSelectedTextColor = 0x7f04019c;
		@AttrRes
		public static final int tabTextAppearance = 0x7f04019d;
		@AttrRes
		public static final int tabTextColor = 0x7f04019e;
		/**
		 * The attr text (0x19f) precedes textAllCaps (0x1a0) as its prefix. The id text at
		 * 0x7f09033e is a different int.
		 */
		@AttrRes
		public static final int text = 0x7f04019f;
		@AttrRes
		public static final int textAllCaps = 0x7f0401a0;
		/**
		 * The eight textAppearance attributes hold 0x1a1 to 0x1a8. The List and Popup names
		 * interleave in ASCII order, with 'L', 'P' and 'Se' deciding the order.
		 */
		@AttrRes
		public static final int textAppearanceLargePopupMenu = 0x7f0401a1;
		@AttrRes
		public static final int textAppearanceListItem = 0x7f0401a2;
		@AttrRes
		public static final int textAppearanceListItemSecondary = 0x7f0401a3;
		@AttrRes
		public static final int textAppearanceListItemSmall = 0x7f0401a4;
		@AttrRes
		public static final int textAppearancePopupMenuHeader = 0x7f0401a5;
		@AttrRes
		public static final int textAppearanceSearchResultSubtitle = 0x7f0401a6;
		@AttrRes
		public static final int textAppearanceSearchResultTitle = 0x7f0401a7;
		@AttrRes
		public static final int textAppearanceSmallPopupMenu = 0x7f0401a8;
		@AttrRes
		public static final int textColorAlertDialogListItem = 0x7f0401a9;
		@AttrRes
		public static final int textColorError = 0x7f0401aa;
		@AttrRes
		public static final int textColorSearchUrl = 0x7f0401ab;
		@AttrRes
		public static final int textPaddingLeft = 0x7f0401ac;
		@AttrRes
		public static final int textPaddingRight = 0x7f0401ad;
		/**
		 * textSize (0x1ae) precedes textsize (0x1af) because 'S' (0x53) is below 's' (0x73). They
		 * are distinct fields, and untextSize (0x1f3) is a third, unrelated one.
		 */
		@AttrRes
		public static final int textSize = 0x7f0401ae;
		@AttrRes
		public static final int textsize = 0x7f0401af;
		@AttrRes
		public static final int theme = 0x7f0401b0;
		@AttrRes
		public static final int thickness = 0x7f0401b1;
		@AttrRes
		public static final int thumbTextPadding = 0x7f0401b2;
		@AttrRes
		public static final int thumbTint = 0x7f0401b3;
		@AttrRes
		public static final int thumbTintMode = 0x7f0401b4;
		@AttrRes
		public static final int tickMark = 0x7f0401b5;
		@AttrRes
		public static final int tickMarkTint = 0x7f0401b6;
		@AttrRes
		public static final int tickMarkTintMode = 0x7f0401b7;
		@AttrRes
		public static final int tint = 0x7f0401b8;
		@AttrRes
		public static final int tintMode = 0x7f0401b9;
		/**
		 * title (0x1ba) is the prefix of the title attributes up to titleTextStyle (0x1c4). The id
		 * title at 0x7f09034c is a different int.
		 */
		@AttrRes
		public static final int title = 0x7f0401ba;
		@AttrRes
		public static final int titleEnabled = 0x7f0401bb;
		@AttrRes
		public static final int titleMargin = 0x7f0401bc;
		@AttrRes
		public static final int titleMarginBottom = 0x7f0401bd;
		@AttrRes
		public static final int titleMarginEnd = 0x7f0401be;
		@AttrRes
		public static final int titleMarginStart = 0x7f0401bf;
		@AttrRes
		public static final int titleMarginTop = 0x7f0401c0;
		/**
		 * titleMargins (0x1c1) follows titleMarginTop (0x1c0) because 'T' (0x54) is below 's'
		 * (0x73).
		 */
		@AttrRes
		public static final int titleMargins = 0x7f0401c1;
		@AttrRes
		public static final int titleTextAppearance = 0x7f0401c2;
		@AttrRes
		public static final int titleTextColor = 0x7f0401c3;
		@AttrRes
		public static final int titleTextStyle = 0x7f0401c4;
		/**
		 * The 36 tl_ attributes hold 0x1c5 to 0x1e8. 0x1e8 minus 0x1c5 is 0x23, or 35, plus one.
		 */
		@AttrRes
		public static final int tl_bar_color = 0x7f0401c5;
		@AttrRes
		public static final int tl_bar_stroke_color = 0x7f0401c6;
		@AttrRes
		public static final int tl_bar_stroke_width = 0x7f0401c7;
		@AttrRes
		public static final int tl_divider_color = 0x7f0401c8;
		@AttrRes
		public static final int tl_divider_padding = 0x7f0401c9;
		@AttrRes
		public static final int tl_divider_width = 0x7f0401ca;
		@AttrRes
		public static final int tl_iconGravity = 0x7f0401cb;
		@AttrRes
		public static final int tl_iconHeight = 0x7f0401cc;
		@AttrRes
		public static final int tl_iconMargin = 0x7f0401cd;
		@AttrRes
		public static final int tl_iconVisible = 0x7f0401ce;
		@AttrRes
		public static final int tl_iconWidth = 0x7f0401cf;
		/**
		 * The fourteen tl_indicator_ attributes hold 0x1d0 to 0x1dd. tl_indicator_width (0x1dc)
		 * precedes tl_indicator_width_equal_title (0x1dd) as its prefix.
		 */
		@AttrRes
		public static final int tl_indicator_anim_duration = 0x7f0401d0;
		@AttrRes
		public static final int tl_indicator_anim_enable = 0x7f0401d1;
		@AttrRes
		public static final int tl_indicator_bounce_enable = 0x7f0401d2;
		@AttrRes
		public static final int tl_indicator_color = 0x7f0401d3;
		@AttrRes
		public static final int tl_indicator_corner_radius = 0x7f0401d4;
		@AttrRes
		public static final int tl_indicator_gravity = 0x7f0401d5;
		@AttrRes
		public static final int tl_indicator_height = 0x7f0401d6;
		@AttrRes
		public static final int tl_indicator_margin_bottom = 0x7f0401d7;
		@AttrRes
		public static final int tl_indicator_margin_left = 0x7f0401d8;
		@AttrRes
		public static final int tl_indicator_margin_right = 0x7f0401d9;
		@AttrRes
		public static final int tl_indicator_margin_top = 0x7f0401da;
		@AttrRes
		public static final int tl_indicator_style = 0x7f0401db;
		@AttrRes
		public static final int tl_indicator_width = 0x7f0401dc;
		@AttrRes
		public static final int tl_indicator_width_equal_title = 0x7f0401dd;
		@AttrRes
		public static final int tl_tab_padding = 0x7f0401de;
		@AttrRes
		public static final int tl_tab_space_equal = 0x7f0401df;
		@AttrRes
		public static final int tl_tab_width = 0x7f0401e0;
		@AttrRes
		public static final int tl_textAllCaps = 0x7f0401e1;
		@AttrRes
		public static final int tl_textBold = 0x7f0401e2;
		@AttrRes
		public static final int tl_textSelectColor = 0x7f0401e3;
		@AttrRes
		public static final int tl_textUnselectColor = 0x7f0401e4;
		@AttrRes
		public static final int tl_textsize = 0x7f0401e5;
		@AttrRes
		public static final int tl_underline_color = 0x7f0401e6;
		@AttrRes
		public static final int tl_underline_gravity = 0x7f0401e7;
		@AttrRes
		public static final int tl_underline_height = 0x7f0401e8;
		@AttrRes
		public static final int toolbarId = 0x7f0401e9;
		@AttrRes
		public static final int toolbarNavigationButtonStyle = 0x7f0401ea;
		@AttrRes
		public static final int toolbarStyle = 0x7f0401eb;
		@AttrRes
		public static final int topBitmap = 0x7f0401ec;
		@AttrRes
		public static final int toward = 0x7f0401ed;
		@AttrRes
		public static final int track = 0x7f0401ee;
		@AttrRes
		public static final int trackTint = 0x7f0401ef;
		@AttrRes
		public static final int trackTintMode = 0x7f0401f0;
		/**
		 * type (0x1f1) and unselectedColor (0x1f2) follow trackTintMode (0x1f0) in plain
		 * alphabetical order.
		 */
		@AttrRes
		public static final int type = 0x7f0401f1;
		@AttrRes
		public static final int unselectedColor = 0x7f0401f2;
		@AttrRes
		public static final int untextSize = 0x7f0401f3;
		@AttrRes
		public static final int useCompatPadding = 0x7f0401f4;
		@AttrRes
		public static final int visibleItems = 0x7f0401f5;
		@AttrRes
		public static final int voiceIcon = 0x7f0401f6;
		/**
		 * The nine window attributes hold 0x1f7 to 0x200. windowActionBar (0x1f7) precedes
		 * windowActionBarOverlay (0x1f8) as its prefix.
		 */
		@AttrRes
		public static final int windowActionBar = 0x7f0401f7;
		@AttrRes
		public static final int windowActionBarOverlay = 0x7f0401f8;
		@AttrRes
		public static final int windowActionModeOverlay = 0x7f0401f9;
		@AttrRes
		public static final int windowFixedHeightMajor = 0x7f0401fa;
		@AttrRes
		public static final int windowFixedHeightMinor = 0x7f0401fb;
		@AttrRes
		public static final int windowFixedWidthMajor = 0x7f0401fc;
		@AttrRes
		public static final int windowFixedWidthMinor = 0x7f0401fd;
		@AttrRes
		public static final int windowMinWidthMajor = 0x7f0401fe;
		@AttrRes
		public static final int windowMinWidthMinor = 0x7f0401ff;
		/**
		 * windowNoTitle holds 0x200, entry 512, which is 2130969088 in decimal and the highest
		 * entry index among the attr fields.
		 */
		@AttrRes
		public static final int windowNoTitle = 0x7f040200;
	
	}
	
	/**
	 * The array group has type byte 0x03 and holds nine fields, 0x7f030000 to 0x7f030008, or
	 * 2130903040 to 2130903048 in decimal. The array contents live in the resource table and are
	 * read through calls such as Resources.getStringArray.
	 */
	public static final class array {
		/**
		 * btg_report_tag_priority_name is entry 0. It precedes btg_tag_priority_res at entry 1
		 * because "btg_r" is below "btg_t".
		 */
		@ArrayRes
		public static final int btg_report_tag_priority_name = 0x7f030000;
		@ArrayRes
		public static final int btg_tag_priority_res = 0x7f030001;
		@ArrayRes
		public static final int message_titles = 0x7f030002;
		/**
		 * ng_back_pack is entry 3. It follows message_titles at entry 2 because 'm' is below 'n'.
		 */
		@ArrayRes
		public static final int ng_back_pack = 0x7f030003;
		/**
		 * The three person_ arrays hold entries 4 to 6 in the order application, manage,
		 * recommend.
		 */
		@ArrayRes
		public static final int person_application_item_txt = 0x7f030004;
		@ArrayRes
		public static final int person_manage_item_txt = 0x7f030005;
		@ArrayRes
		public static final int person_recommend_item_txt = 0x7f030006;
		/**
		 * props_mine (entry 7) precedes props_title (entry 8) because 'm' is below 't'.
		 */
		@ArrayRes
		public static final int props_mine = 0x7f030007;
		/**
		 * props_title is the last array, 0x7f030008, or 2130903048 in decimal. Since the group
		 * starts at entry 0, its nine fields are exactly the entry indices 0 to 8.
		 */
		@ArrayRes
		public static final int props_title = 0x7f030008;
	
	}
}
