package com.solvovo.mobile.jjb;

import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;

/**
 * Holds resource identifiers as compile-time constants. Every field is static final with a literal
 * initializer, so each one is a constant expression. It can appear in annotation attributes and
 * switch case labels, and javac copies the number into every class that reads it. If a value here
 * changes, any code that uses it must be recompiled, or it keeps the old number.
 */
public final class R2 {


    /**
     * View identifiers. The values run consecutively in name order from 0x7f090491 (tv_point) to
     * 0x7f090579 (year), which is 0x579 - 0x491 + 1 = 233 entries. Every value shares the upper
     * half 0x7f09. Editing a single value by hand breaks that sequence and can make it equal a
     * neighbour's value.
     */
    public static final class id{

        @IdRes
        public static final int tv_point = 0x7f090491;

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

        @IdRes
        public static final int tv_prize_count = 0x7f09049a;

        @IdRes
        public static final int tv_prize_more = 0x7f09049b;

        @IdRes
        public static final int tv_prize_price = 0x7f09049c;

        @IdRes
        public static final int tv_profit = 0x7f09049d;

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

        @IdRes
        public static final int tv_question1 = 0x7f0904a4;

        @IdRes
        public static final int tv_question2 = 0x7f0904a5;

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

        /**
         * The constant name must match the resource name character for character. Only the number
         * is used at run time, so renaming the field alone does not rename the resource.
         */
        @IdRes
        public static final int tv_qusetion = 0x7f0904af;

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

        /**
         * Constants within this class must stay distinct. If two of them share a value, a switch
         * that uses both as case labels fails to compile with a duplicate label.
         */
        @IdRes
        public static final int tv_repeat_trans = 0x7f0904c0;

        @IdRes
        public static final int tv_reward = 0x7f0904c1;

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
         * Like every field here, this is referenced by name, never by position. Reordering the
         * declarations does not change any value.
         */
        @IdRes
        public static final int tv_this = 0x7f0904fd;

        @IdRes
        public static final int tv_time = 0x7f0904fe;

        @IdRes
        public static final int tv_time_sel = 0x7f0904ff;

        @IdRes
        public static final int tv_time_txt = 0x7f090500;

        @IdRes
        public static final int tv_tip1 = 0x7f090501;

        @IdRes
        public static final int tv_tip2 = 0x7f090502;

        @IdRes
        public static final int tv_tips = 0x7f090503;

        @IdRes
        public static final int tv_tips_recharge = 0x7f090504;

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

        @IdRes
        public static final int tv_winner_level = 0x7f09052b;

        @IdRes
        public static final int tv_winner_more = 0x7f09052c;

        @IdRes
        public static final int tv_winner_name = 0x7f09052d;

        @IdRes
        public static final int tv_winner_number = 0x7f09052e;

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
         * The tv_ run ends at the entry above. Values keep rising by exactly one across that
         * boundary: tv_withdrawal_content_tip is 0x7f090538 and txt_msg is 0x7f090539.
         */
        @IdRes
        public static final int txt_msg = 0x7f090539;

        @IdRes
        public static final int txt_title = 0x7f09053a;

        @IdRes
        public static final int typeView = 0x7f09053b;

        @IdRes
        public static final int up = 0x7f09053c;

        @IdRes
        public static final int useLogo = 0x7f09053d;

        @IdRes
        public static final int usernameText = 0x7f09053e;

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

        /**
         * Names such as visible, width, wrap and wrap_content sit in this class, so each is used
         * here as a view identifier. Each gets its own value from the same consecutive range as
         * every other entry.
         */
        @IdRes
        public static final int visible = 0x7f09055e;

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

        @IdRes
        public static final int wrap_content = 0x7f09056c;

        @IdRes
        public static final int wv_recharge = 0x7f09056d;

        @IdRes
        public static final int wv_sports = 0x7f09056e;

        @IdRes
        public static final int wv_terms = 0x7f09056f;

        /**
         * The xrefreshview_ entries occupy nine consecutive values, 0x7f090570 through 0x7f090578.
         * Any lookup of these views by name relies on each field keeping the exact spelling shown.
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
         * Last view identifier, 0x7f090579. A new entry added after it in name order would take
         * the next value in sequence. One inserted earlier would shift every later value.
         */
        @IdRes
        public static final int year = 0x7f090579;
    }

    /**
     * Drawable identifiers. These share the upper half 0x7f08, while the ids above share 0x7f09. A
     * drawable constant here can therefore never equal a view id constant. This matters where both
     * kinds are mixed in one switch or one map of int keys.
     */
    public static final class drawable{

        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080006;

        @DrawableRes
        public static final int abc_action_bar_item_background_material = 0x7f080007;

        @DrawableRes
        public static final int abc_btn_borderless_material = 0x7f080008;

        @DrawableRes
        public static final int abc_btn_check_material = 0x7f080009;

        /**
         * The _000 and _015 names form pairs with adjacent values, 0x7f08000a and 0x7f08000b. They
         * are still separate resources, and neither value can be computed from the other at run
         * time.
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
         * These two names differ only in their numeric suffix and hold adjacent values, 0x7f080011
         * and 0x7f080012. Each must still be referenced by its own field name.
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
         * The _dark and _light entries come in pairs with adjacent values. Code choosing between
         * them has to name the field it wants. Adding one to the other's value only happens to
         * work because of the current ordering.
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
         * Last drawable constant, 0x7f08003c. The class is final with only static members, so it
         * is never instantiated. Its fields are read only as constants.
         */
        @DrawableRes
        public static final int abc_ratingbar_material = 0x7f08003c;

    }
}
