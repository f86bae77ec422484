package com.solvovo.mobile.jjb;

import android.support.annotation.DrawableRes;

/**
 * Every field below is a static final int set to a literal, so each one is a compile-time
 * constant. That lets it serve as an annotation argument or a switch case label, which a value
 * read at run time could not. The trade-off is that javac copies the number into every class that
 * uses it. A changed value here reaches a caller only after that caller is recompiled too.
 */
public final class R2 {
  public static final class drawable {
    @DrawableRes
    public static final int abc_ratingbar_small_material=0x7f08003d;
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
     * The four priority buttons sit next to each other, so priority_n equals 0x7f080081 + n
     * (priority_2 is 0x7f080083). That spacing comes only from name order. Code that adds n to
     * priority_0 breaks as soon as another name sorts between them, so pick each constant by name.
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
     * The priority icons come in runs of three (_full, _normal, _selected), so priority_n_full =
     * 0x7f0800a2 + 3n; for example, priority_3_full is 0x7f0800ab. The step of 3 holds only while
     * no other name falls inside a run, so the same caution applies as for the priority buttons.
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
    /**
     * The tip tags are numbered from 1, not 0: tips_tag_1 is 0x7f0800b6 and tips_tag_3 is
     * 0x7f0800b8. An index of 0 has no constant.
     */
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
     * The five state shapes are numbered 1 to 5: match_state1_shape is 0x7f080118 and
     * match_state5_shape is 0x7f08011c. Code that maps a zero-based state onto these must add 1
     * first, because state 0 has no shape here.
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
    @DrawableRes
    public static final int phone_login=0x7f08013a;
    @DrawableRes
    public static final int popwind_roll_shape=0x7f08013b;
    @DrawableRes
    public static final int popwind_svg_angle=0x7f08013c;
    @DrawableRes
    public static final int progress_ng=0x7f08013d;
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
    @DrawableRes
    public static final int pull_to_refresh_indicator=0x7f080146;
  }
}
