/*
 * Gives each named drawable resource a fixed int id, so that Java code can pass the id to Android
 * resource lookups instead of a file name. Every value shares the upper half 0x7F08, and the lower
 * halves rise in step with the alphabetical field order. The class holds no mutable state, and no
 * call order is needed, except that the static block must run before its eleven fields are read.
 * Fields given an initializer on their own line are constant variables, so the compiler copies
 * their values into any code that uses them. The fields assigned in the static block are instead
 * read from this class when the program runs.
 */
package com.google.android.material;

/**
 * Declared final with only static members, so it serves as a namespace of ids and is not extended.
 * Callers use it through qualified names such as R$drawable.abc_vector_test.
 */
public final class R$drawable
{
    /**
     * The ids are plain ints, so a log or debugger shows them in decimal: 0x7F080033 is 2130706432
     * plus 524288 plus 51, which is 2131230771. Searching a crash trace for that decimal number
     * leads back to this field.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7F080033;
    public static final int abc_action_bar_item_background_material = 0x7F080034;
    public static final int abc_btn_borderless_material = 0x7F080035;
    public static final int abc_btn_check_material = 0x7F080036;
    public static final int abc_btn_check_material_anim = 0x7F080037;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7F080038;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7F080039;
    public static final int abc_btn_colored_material = 0x7F08003A;
    public static final int abc_btn_default_mtrl_shape = 0x7F08003B;
    public static final int abc_btn_radio_material = 0x7F08003C;
    public static final int abc_btn_radio_material_anim = 0x7F08003D;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7F08003E;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7F08003F;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7F080040;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7F080041;
    public static final int abc_cab_background_internal_bg = 0x7F080042;
    public static final int abc_cab_background_top_material = 0x7F080043;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7F080044;
    public static final int abc_control_background_material = 0x7F080045;
    public static final int abc_dialog_material_background = 0x7F080046;
    public static final int abc_edit_text_material = 0x7F080047;
    public static final int abc_ic_ab_back_material = 0x7F080048;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7F080049;
    public static final int abc_ic_clear_material = 0x7F08004A;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7F08004B;
    public static final int abc_ic_go_search_api_material = 0x7F08004C;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7F08004D;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7F08004E;
    public static final int abc_ic_menu_overflow_material = 0x7F08004F;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7F080050;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7F080051;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7F080052;
    public static final int abc_ic_search_api_material = 0x7F080053;
    public static final int abc_ic_voice_search_api_material = 0x7F080054;
    public static final int abc_item_background_holo_dark = 0x7F080055;
    public static final int abc_item_background_holo_light = 0x7F080056;
    public static final int abc_list_divider_material = 0x7F080057;
    public static final int abc_list_divider_mtrl_alpha = 0x7F080058;
    public static final int abc_list_focused_holo = 0x7F080059;
    public static final int abc_list_longpressed_holo = 0x7F08005A;
    public static final int abc_list_pressed_holo_dark = 0x7F08005B;
    public static final int abc_list_pressed_holo_light = 0x7F08005C;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7F08005D;
    public static final int abc_list_selector_background_transition_holo_light = 0x7F08005E;
    public static final int abc_list_selector_disabled_holo_dark = 0x7F08005F;
    public static final int abc_list_selector_disabled_holo_light = 0x7F080060;
    public static final int abc_list_selector_holo_dark = 0x7F080061;
    public static final int abc_list_selector_holo_light = 0x7F080062;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7F080063;
    public static final int abc_popup_background_mtrl_mult = 0x7F080064;
    public static final int abc_ratingbar_indicator_material = 0x7F080065;
    public static final int abc_ratingbar_material = 0x7F080066;
    public static final int abc_ratingbar_small_material = 0x7F080067;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7F080068;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7F080069;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7F08006A;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7F08006B;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7F08006C;
    public static final int abc_seekbar_thumb_material = 0x7F08006D;
    public static final int abc_seekbar_tick_mark_material = 0x7F08006E;
    public static final int abc_seekbar_track_material = 0x7F08006F;
    public static final int abc_spinner_mtrl_am_alpha = 0x7F080070;
    public static final int abc_spinner_textfield_background_material = 0x7F080071;
    public static final int abc_star_black_48dp = 0x7F080072;
    public static final int abc_star_half_black_48dp = 0x7F080073;
    public static final int abc_switch_thumb_material = 0x7F080074;
    public static final int abc_switch_track_mtrl_alpha = 0x7F080075;
    public static final int abc_tab_indicator_material = 0x7F080076;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7F080077;
    public static final int abc_text_cursor_material = 0x7F080078;
    public static final int abc_text_select_handle_left_mtrl = 0x7F080079;
    public static final int abc_text_select_handle_middle_mtrl = 0x7F08007A;
    public static final int abc_text_select_handle_right_mtrl = 0x7F08007B;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7F08007C;
    public static final int abc_textfield_default_mtrl_alpha = 0x7F08007D;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7F08007E;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7F08007F;
    public static final int abc_textfield_search_material = 0x7F080080;
    public static final int abc_vector_test = 0x7F080081;
    /**
     * The values are not contiguous: this one jumps from 0x7F080081 to 0x7F0800E8. So an id cannot
     * be derived by adding one to a neighbour's id. Each field has to be looked up by name, and
     * inserting or renaming an entry here can shift values that other code has already inlined.
     */
    public static final int avd_hide_password = 0x7F0800E8;
    public static final int avd_show_password = 0x7F0800E9;
    public static final int btn_checkbox_checked_mtrl = 0x7F08012D;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7F08012E;
    public static final int btn_checkbox_unchecked_mtrl = 0x7F08012F;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7F080130;
    public static final int btn_radio_off_mtrl = 0x7F080131;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7F080132;
    public static final int btn_radio_on_mtrl = 0x7F080133;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7F080134;
    public static final int design_fab_background = 0x7F0801F4;
    public static final int design_ic_visibility = 0x7F0801F5;
    public static final int design_ic_visibility_off = 0x7F0801F6;
    /**
     * This field has no initializer, so it is a blank final that the static block must assign
     * exactly once, or compilation fails. Because it is not a constant expression, it cannot serve
     * as a switch case label or an annotation element value. Code that needs that must compare
     * against it with if statements instead.
     */
    public static final int design_password_eye;
    public static final int design_snackbar_background = 0x7F0801F8;
    /**
     * From here the entries are again inline constants. Any code compiled against these keeps the
     * copied number, so a change to a value here only reaches that code when it is recompiled.
     */
    public static final int ic_arrow_back_black_24 = 0x7F0804BF;
    public static final int ic_call_answer = 0x7F0804E0;
    public static final int ic_call_answer_low = 0x7F0804E1;
    public static final int ic_call_answer_video = 0x7F0804E2;
    public static final int ic_call_answer_video_low = 0x7F0804E3;
    public static final int ic_call_decline = 0x7F0804E4;
    public static final int ic_call_decline_low = 0x7F0804E5;
    public static final int ic_clear_black_24 = 0x7F080507;
    public static final int ic_clock_black_24dp = 0x7F080508;
    public static final int ic_keyboard_black_24dp = 0x7F0805A4;
    public static final int ic_m3_chip_check = 0x7F0805B4;
    public static final int ic_m3_chip_checked_circle = 0x7F0805B5;
    public static final int ic_m3_chip_close = 0x7F0805B6;
    public static final int ic_mtrl_checked_circle = 0x7F080680;
    public static final int ic_mtrl_chip_checked_black = 0x7F080681;
    public static final int ic_mtrl_chip_checked_circle = 0x7F080682;
    public static final int ic_mtrl_chip_close_circle = 0x7F080683;
    public static final int ic_search_black_24 = 0x7F0806D7;
    public static final int indeterminate_static = 0x7F08077B;
    /**
     * These m3-prefixed entries sit in their own ascending run from 0x7F08079F to 0x7F0807A9. That
     * run lies between the ic_search entry at 0x7F0806D7 and material_cursor_drawable at
     * 0x7F0807AD, matching the alphabetical order of the names.
     */
    public static final int m3_avd_hide_password = 0x7F08079F;
    public static final int m3_avd_show_password = 0x7F0807A0;
    public static final int m3_bottom_sheet_drag_handle = 0x7F0807A1;
    public static final int m3_password_eye = 0x7F0807A2;
    public static final int m3_popupmenu_background_overlay = 0x7F0807A3;
    public static final int m3_radiobutton_ripple = 0x7F0807A4;
    public static final int m3_selection_control_ripple = 0x7F0807A5;
    public static final int m3_tabs_background = 0x7F0807A6;
    public static final int m3_tabs_line_indicator = 0x7F0807A7;
    public static final int m3_tabs_rounded_line_indicator = 0x7F0807A8;
    public static final int m3_tabs_transparent_background = 0x7F0807A9;
    public static final int material_cursor_drawable = 0x7F0807AD;
    /**
     * Like the other fields without an initializer, this slot's value lives only in the static
     * block: 0x7F0807AE, which falls between its neighbours 0x7F0807AD and 0x7F0807AF. Editing the
     * number in only one place would break that ordering.
     */
    public static final int material_ic_calendar_black_24dp;
    public static final int material_ic_clear_black_24dp = 0x7F0807AF;
    public static final int material_ic_edit_black_24dp;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7F0807B1;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7F0807B2;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7F0807B3;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7F0807B4;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7F0807B5;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7F0807B6;
    public static final int mtrl_bottomsheet_drag_handle = 0x7F08080F;
    /**
     * Three consecutive blank finals are declared here, and their values 0x7F080810, 0x7F080811
     * and 0x7F080812 are set in the static block. Together with the inline constants that follow,
     * the mtrl_checkbox_button group covers 0x7F080810 through 0x7F080819 with no gaps.
     */
    public static final int mtrl_checkbox_button;
    public static final int mtrl_checkbox_button_checked_unchecked;
    public static final int mtrl_checkbox_button_icon;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7F080813;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7F080814;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7F080815;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7F080816;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7F080817;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7F080818;
    public static final int mtrl_checkbox_button_unchecked_checked = 0x7F080819;
    public static final int mtrl_dialog_background = 0x7F08081A;
    /**
     * Of the next four entries, mtrl_dropdown_arrow, mtrl_ic_arrow_drop_down and mtrl_ic_cancel
     * are runtime-assigned, while mtrl_ic_arrow_drop_up keeps an inline value. As a result, code
     * that uses the first three reads them from this class at run time, and code that uses the
     * arrow-up id gets a copied number.
     */
    public static final int mtrl_dropdown_arrow;
    public static final int mtrl_ic_arrow_drop_down;
    public static final int mtrl_ic_arrow_drop_up = 0x7F08081D;
    public static final int mtrl_ic_cancel;
    public static final int mtrl_ic_check_mark = 0x7F08081F;
    public static final int mtrl_ic_checkbox_checked = 0x7F080820;
    public static final int mtrl_ic_checkbox_unchecked = 0x7F080821;
    public static final int mtrl_ic_error = 0x7F080822;
    public static final int mtrl_ic_indeterminate = 0x7F080823;
    public static final int mtrl_navigation_bar_item_background;
    public static final int mtrl_popupmenu_background = 0x7F080825;
    public static final int mtrl_popupmenu_background_overlay = 0x7F080826;
    public static final int mtrl_switch_thumb = 0x7F080827;
    public static final int mtrl_switch_thumb_checked = 0x7F080828;
    public static final int mtrl_switch_thumb_checked_pressed = 0x7F080829;
    public static final int mtrl_switch_thumb_checked_unchecked = 0x7F08082A;
    public static final int mtrl_switch_thumb_pressed = 0x7F08082B;
    public static final int mtrl_switch_thumb_pressed_checked = 0x7F08082C;
    public static final int mtrl_switch_thumb_pressed_unchecked = 0x7F08082D;
    public static final int mtrl_switch_thumb_unchecked = 0x7F08082E;
    public static final int mtrl_switch_thumb_unchecked_checked = 0x7F08082F;
    public static final int mtrl_switch_thumb_unchecked_pressed = 0x7F080830;
    public static final int mtrl_switch_track = 0x7F080831;
    public static final int mtrl_switch_track_decoration = 0x7F080832;
    public static final int mtrl_tabs_default_indicator = 0x7F080833;
    /**
     * This is the last blank final of the class. It is assigned 0x7F080839 in the static block,
     * which places it just below notification_action_background at 0x7F08083C.
     */
    public static final int navigation_empty_icon;
    public static final int notification_action_background = 0x7F08083C;
    public static final int notification_bg = 0x7F08083D;
    public static final int notification_bg_low = 0x7F08083E;
    public static final int notification_bg_low_normal = 0x7F08083F;
    public static final int notification_bg_low_pressed = 0x7F080840;
    public static final int notification_bg_normal = 0x7F080841;
    public static final int notification_bg_normal_pressed = 0x7F080842;
    public static final int notification_icon_background = 0x7F080843;
    public static final int notification_oversize_large_icon_bg = 0x7F080844;
    public static final int notification_template_icon_bg = 0x7F080845;
    public static final int notification_template_icon_low_bg = 0x7F080846;
    public static final int notification_tile_bg = 0x7F080847;
    public static final int notify_panel_notification_icon_bg = 0x7F080848;
    /**
     * This is an ordinary inline constant like its neighbours. The gap down from 0x7F080848 to
     * 0x7F08093D is another point where the values cannot be inferred from adjacent fields.
     */
    public static final int test_level_drawable = 0x7F08093D;
    public static final int tooltip_frame_dark = 0x7F080955;
    public static final int tooltip_frame_light = 0x7F080956;

    // Assigned at class init so these ids are not inlined as compile-time constants
    static {
        // Reading any constant-variable field of this class does not start class initialization,
        // because its value is already inlined at the use site. Reading any of the fields assigned
        // below does start it, so this block runs before the first such read returns. After that,
        // every blank final holds its listed value.
        design_password_eye = 0x7F0801F7;
        material_ic_calendar_black_24dp = 0x7F0807AE;
        material_ic_edit_black_24dp = 0x7F0807B0;
        // The eleven assignments follow the same alphabetical order as the declarations. Each
        // value also fits the ascending sequence around its declaration: for example, 0x7F080810
        // comes right after mtrl_bottomsheet_drag_handle at 0x7F08080F.
        mtrl_checkbox_button = 0x7F080810;
        mtrl_checkbox_button_checked_unchecked = 0x7F080811;
        mtrl_checkbox_button_icon = 0x7F080812;
        mtrl_dropdown_arrow = 0x7F08081B;
        mtrl_ic_arrow_drop_down = 0x7F08081C;
        mtrl_ic_cancel = 0x7F08081E;
        mtrl_navigation_bar_item_background = 0x7F080824;
        // This is the final assignment in the block. Each of the eleven blank finals is set here
        // exactly once, as the language requires, so adding another blank final field without a
        // matching line here would not compile.
        navigation_empty_icon = 0x7F080839;
    }
}
