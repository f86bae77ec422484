package com.solvovo.mobile.jjb;

import android.support.annotation.IdRes;

/**
 * Holds view ids as static final int fields set from literals. That makes each one a compile-time
 * constant, so it can be used as an annotation argument or a switch case label. Java inlines such
 * constants into every class that reads them. After a value here changes, those classes must be
 * recompiled, or they keep the old number.
 */
public final class R2 {
	/**
	 * Each value follows the Android resource id layout 0xPPTTEEEE: package byte, type byte, then
	 * a 16-bit entry index. All ids here share package 0x7f and type 0x09. The entry runs without
	 * gaps from 0x0212 to 0x0359, which is 328 fields. Every value in this class is distinct and
	 * must stay so. Two equal constants used as case labels in one switch will not compile. Equal
	 * ids would also make a lookup by id ambiguous.
	 */
	public static final class id{
		@IdRes
		public static final int ll_sign_linearlayout=0x7f090212;
		@IdRes
		public static final int ll_sport=0x7f090213;
		@IdRes
		public static final int ll_status=0x7f090214;
		@IdRes
		public static final int ll_switch=0x7f090215;
		@IdRes
		public static final int ll_tag=0x7f090216;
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
		@IdRes
		public static final int llayout_bg=0x7f090228;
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
		@IdRes
		public static final int never=0x7f090259;
		@IdRes
		public static final int ng_discount=0x7f09025a;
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
		@IdRes
		public static final int radio=0x7f09028c;
		@IdRes
		public static final int rb_end_date=0x7f09028d;
		@IdRes
		public static final int rb_end_days=0x7f09028e;
		@IdRes
		public static final int rb_item=0x7f09028f;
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
		@IdRes
		public static final int re_list=0x7f0902b5;
		@IdRes
		public static final int recycler_view=0x7f0902b6;
		@IdRes
		public static final int refresh_status_textview=0x7f0902b7;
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
		@IdRes
		public static final int scrollView=0x7f090308;
		@IdRes
		public static final int scroll_view=0x7f090309;
		@IdRes
		public static final int scrollable=0x7f09030a;
		@IdRes
		public static final int scrollview=0x7f09030b;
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
		@IdRes
		public static final int second=0x7f090316;
		@IdRes
		public static final int second_view=0x7f090317;
		@IdRes
		public static final int select_dialog_listview=0x7f090318;
		@IdRes
		public static final int shortcut=0x7f090319;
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
		@IdRes
		public static final int text=0x7f09033e;
		@IdRes
		public static final int text2=0x7f09033f;
		@IdRes
		public static final int textPassword=0x7f090340;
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
		@IdRes
		public static final int time=0x7f09034a;
		@IdRes
		public static final int timepicker=0x7f09034b;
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
		@IdRes
		public static final int titlebar_bind=0x7f090359;
	}
}
