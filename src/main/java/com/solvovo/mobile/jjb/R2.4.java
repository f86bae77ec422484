package com.solvovo.mobile.jjb;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;

/**
 * Each nested class groups resource IDs of one resource type as plain int constants. Every field
 * is static final with a literal value, so javac copies the number into every class that reads it.
 * If a value here changes, code that uses it must be recompiled, or it keeps the old number. Being
 * compile-time constants also lets these fields appear in annotation arguments and switch case
 * labels, where a non-final field would not compile.
 */
public final class R2 {

    /**
     * Drawable IDs follow the usual Android resource ID layout, 0xPPTTEEEE: package byte, type
     * byte, then entry index. Every ID in this class starts with 0x7f08, so 0x7f is the package
     * byte and 0x08 is the type byte for drawables. The entry indices run from 0x0147 to 0x0177
     * without a gap and in name order, 49 entries in all. For example, qcode_shape = 0x7f080147
     * has entry 0x0147, which is 327, and xrefreshview_arrow = 0x7f080177 has entry 0x0177, which
     * is 375.
     */
    public static final class drawable {
        //二维码形状
        @DrawableRes
        public static final int qcode_shape = 0x7f080147;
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
         * The name is used exactly as it stands; code refers to this resource by the same
         * spelling.
         */
        @DrawableRes
        public static final int red_btn_smll_size_shape = 0x7f08014c;
        @DrawableRes
        public static final int red_dot = 0x7f08014d;
        //注册按钮
        @DrawableRes
        public static final int register_bnt_selector = 0x7f08014e;
        /**
         * The IDs go up by one per field in name order, and entries are contiguous. Adding,
         * removing or renaming a drawable can therefore give later entries new numbers. Refer to a
         * resource through the constant, and never by a stored or hard-coded number that could
         * outlive the build.
         */
        @DrawableRes
        public static final int roll_line = 0x7f08014f;
        @DrawableRes
        public static final int scan_bank_selector = 0x7f080150;
        @DrawableRes
        public static final int search_room_shape = 0x7f080151;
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
     * Dimension IDs use type byte 0x07, so they never equal a drawable ID, even when the entry
     * index is the same. For example, 0x7f070000 and 0x7f080000 are distinct IDs. Entries here run
     * from 0x0000 to 0x00d3, that is 0 to 211, or 212 entries in all.
     */
    public static final class dimen {
        /**
         * This field has entry index 0, yet its ID 0x7f070000 is still valid. Only the whole int 0
         * is the conventional "no resource" value on Android, so do not treat zero low bits as
         * unset.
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
        /**
         * The field names the resource, but the int is only an ID. The dimension value is read at
         * run time through Resources with this ID; it is never stored in the field.
         */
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
         * Unlike its neighbours, this name mixes cases. Resource names are case-sensitive, so the
         * spelling must match exactly wherever the resource is referenced.
         */
        @DimenRes
        public static final int app_TitleBar_layout_height = 0x7f07004a;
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
         * The number in dp_32 is part of the name, not the field's value. The field holds the ID
         * 0x7f07009f, and the actual size comes from the resource table at run time. Editing that
         * size leaves this constant unchanged.
         */
        @DimenRes
        public static final int dp_32 = 0x7f07009f;
        /**
         * As with dp_32, the 80 belongs to the name. The value here is the ID 0x7f0700a0, which is
         * entry 160 of the dimen type.
         */
        @DimenRes
        public static final int dp_80 = 0x7f0700a0;
        /**
         * font_size_10 through font_size_20 have consecutive IDs, 0x7f0700a1 to 0x7f0700ab. Then
         * 22 and 27 follow at 0x7f0700ac and 0x7f0700ad. The numbers in these names skip 21 and 23
         * to 26, but the IDs have no such gap, so the suffix cannot be used to compute an ID.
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
        /**
         * The number is an ID like every other field here. Whatever per-frame limit the resource
         * encodes, it is read through this ID at run time, not from this constant.
         */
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
         * The pickerview fields sit together only because of name order. IDs are assigned by name,
         * not by the view that uses them.
         */
        @DimenRes
        public static final int pickerview_textsize = 0x7f0700ce;
        @DimenRes
        public static final int pickerview_topbar_btn_textsize = 0x7f0700cf;
        @DimenRes
        public static final int pickerview_topbar_height = 0x7f0700d0;
        @DimenRes
        public static final int pickerview_topbar_padding = 0x7f0700d1;
        /**
         * The name is used exactly as it stands; the resource is referenced by this same spelling.
         */
        @DimenRes
        public static final int roll_create_item_hight = 0x7f0700d2;
        /**
         * This is the last dimen entry, 0x00d3 or 211, and it closes the contiguous range that
         * starts at 0x0000. A new dimen that sorts after this name would take the next entry,
         * 0x7f0700d4.
         */
        @DimenRes
        public static final int textandiconmargin = 0x7f0700d3;
    }
}
