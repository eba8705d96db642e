/*
 * Maps drawable resource names to the int identifiers that Android resource lookups accept. It is
 * a flat table of constants with no methods and no mutable state. Callers read a field such as
 * abc_vector_test and pass the int to a platform or support-library resource call. No call order
 * needs to be kept.
 */
package com.sylavel.abtesting;

/**
 * Each field is public static final with a constant initializer, so Java copies its value into
 * every class that reads it at build time. If a value here changes, classes built against the old
 * value keep the old number until they are rebuilt as well. Fields appear in name order, and their
 * values rise in that same order.
 */
public final class R$drawable {
    /**
     * Identifiers follow the Android 0xPPTTEEEE layout: the top byte is the package, the next byte
     * the resource type, and the low sixteen bits the entry index. Here 0x7f080033 splits into
     * package 0x7f, type 0x08 (shared by every field in this table) and entry 0x0033, which is 51.
     * Every value is positive and nonzero.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080033;
    public static final int abc_action_bar_item_background_material = 0x7f080034;
    public static final int abc_btn_borderless_material = 0x7f080035;
    public static final int abc_btn_check_material = 0x7f080036;
    public static final int abc_btn_check_material_anim = 0x7f080037;
    /**
     * The suffixes 000 and 015 belong to the resource names and are not offsets. The two ids
     * differ by one only because entries 0x0038 and 0x0039 are numbered consecutively in this
     * stretch.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080038;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080039;
    public static final int abc_btn_colored_material = 0x7f08003a;
    public static final int abc_btn_default_mtrl_shape = 0x7f08003b;
    public static final int abc_btn_radio_material = 0x7f08003c;
    public static final int abc_btn_radio_material_anim = 0x7f08003d;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08003e;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08003f;
    /**
     * Suffixes 00001 and 00012 are part of the names as well. The values are adjacent entries
     * 0x0040 and 0x0041, so nothing about frame timing can be read from the numbers.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080040;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080041;
    public static final int abc_cab_background_internal_bg = 0x7f080042;
    public static final int abc_cab_background_top_material = 0x7f080043;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080044;
    public static final int abc_control_background_material = 0x7f080045;
    public static final int abc_dialog_material_background = 0x7f080046;
    public static final int abc_edit_text_material = 0x7f080047;
    public static final int abc_ic_ab_back_material = 0x7f080048;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080049;
    public static final int abc_ic_clear_material = 0x7f08004a;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08004b;
    public static final int abc_ic_go_search_api_material = 0x7f08004c;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08004d;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08004e;
    public static final int abc_ic_menu_overflow_material = 0x7f08004f;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080050;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080051;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080052;
    public static final int abc_ic_search_api_material = 0x7f080053;
    public static final int abc_ic_voice_search_api_material = 0x7f080054;
    public static final int abc_item_background_holo_dark = 0x7f080055;
    public static final int abc_item_background_holo_light = 0x7f080056;
    public static final int abc_list_divider_material = 0x7f080057;
    public static final int abc_list_divider_mtrl_alpha = 0x7f080058;
    public static final int abc_list_focused_holo = 0x7f080059;
    public static final int abc_list_longpressed_holo = 0x7f08005a;
    public static final int abc_list_pressed_holo_dark = 0x7f08005b;
    public static final int abc_list_pressed_holo_light = 0x7f08005c;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f08005d;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f08005e;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f08005f;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080060;
    public static final int abc_list_selector_holo_dark = 0x7f080061;
    public static final int abc_list_selector_holo_light = 0x7f080062;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080063;
    public static final int abc_popup_background_mtrl_mult = 0x7f080064;
    public static final int abc_ratingbar_indicator_material = 0x7f080065;
    public static final int abc_ratingbar_material = 0x7f080066;
    public static final int abc_ratingbar_small_material = 0x7f080067;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080068;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080069;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08006a;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08006b;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f08006c;
    public static final int abc_seekbar_thumb_material = 0x7f08006d;
    public static final int abc_seekbar_tick_mark_material = 0x7f08006e;
    public static final int abc_seekbar_track_material = 0x7f08006f;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080070;
    public static final int abc_spinner_textfield_background_material = 0x7f080071;
    public static final int abc_star_black_48dp = 0x7f080072;
    public static final int abc_star_half_black_48dp = 0x7f080073;
    public static final int abc_switch_thumb_material = 0x7f080074;
    public static final int abc_switch_track_mtrl_alpha = 0x7f080075;
    public static final int abc_tab_indicator_material = 0x7f080076;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f080077;
    public static final int abc_text_cursor_material = 0x7f080078;
    public static final int abc_text_select_handle_left_mtrl = 0x7f080079;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f08007a;
    public static final int abc_text_select_handle_right_mtrl = 0x7f08007b;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f08007c;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f08007d;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08007e;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08007f;
    public static final int abc_textfield_search_material = 0x7f080080;
    /**
     * The run from abc_ab_share_pack_mtrl_alpha to here is unbroken: 79 fields holding entries
     * 0x0033 through 0x0081, 51 through 129.
     */
    public static final int abc_vector_test = 0x7f080081;
    /**
     * Entry numbers jump from 0x0081 (129) on the line above to 0x00e8 (232) here. No field in
     * this table holds any of the 102 values between them. Code must therefore name an id by its
     * field and never derive it by adding an offset to a neighbour.
     */
    public static final int avd_hide_password = 0x7f0800e8;
    public static final int avd_show_password = 0x7f0800e9;
    /**
     * After 0x00e9 (233) the next entry is 0x012d (301), leaving 67 values with no field here. The
     * eight btn_ fields then run without a break through 0x0134.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f08012d;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08012e;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f08012f;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080130;
    public static final int btn_radio_off_mtrl = 0x7f080131;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080132;
    public static final int btn_radio_on_mtrl = 0x7f080133;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080134;
    /**
     * These five design_ ids sit at entries 0x01f4 to 0x01f8, 500 to 504, with no break between
     * them.
     */
    public static final int design_fab_background = 0x7f0801f4;
    public static final int design_ic_visibility = 0x7f0801f5;
    public static final int design_ic_visibility_off = 0x7f0801f6;
    public static final int design_password_eye = 0x7f0801f7;
    public static final int design_snackbar_background = 0x7f0801f8;
    /**
     * The jump from 0x01f8 (504) to 0x04bf (1215) is the widest in this table. Comparing two ids
     * here says nothing about how related their drawables are.
     */
    public static final int ic_arrow_back_black_24 = 0x7f0804bf;
    /**
     * Six consecutive entries, 0x04e0 to 0x04e5, pair each call icon with a _low variant. They are
     * separate resources with separate ids, so swapping one field for its partner loads a
     * different drawable.
     */
    public static final int ic_call_answer = 0x7f0804e0;
    public static final int ic_call_answer_low = 0x7f0804e1;
    public static final int ic_call_answer_video = 0x7f0804e2;
    public static final int ic_call_answer_video_low = 0x7f0804e3;
    public static final int ic_call_decline = 0x7f0804e4;
    public static final int ic_call_decline_low = 0x7f0804e5;
    public static final int ic_clear_black_24 = 0x7f080507;
    public static final int ic_clock_black_24dp = 0x7f080508;
    public static final int ic_keyboard_black_24dp = 0x7f0805a4;
    /**
     * The three ic_m3_chip_ ids follow 0x05a4 after a break of 15 values. The ic_mtrl_ chip ids at
     * 0x0680 onward are separate entries even where the names differ only in prefix.
     */
    public static final int ic_m3_chip_check = 0x7f0805b4;
    public static final int ic_m3_chip_checked_circle = 0x7f0805b5;
    public static final int ic_m3_chip_close = 0x7f0805b6;
    public static final int ic_mtrl_checked_circle = 0x7f080680;
    public static final int ic_mtrl_chip_checked_black = 0x7f080681;
    public static final int ic_mtrl_chip_checked_circle = 0x7f080682;
    public static final int ic_mtrl_chip_close_circle = 0x7f080683;
    public static final int ic_search_black_24 = 0x7f0806d7;
    public static final int indeterminate_static = 0x7f08077b;
    /**
     * These ids are distinct from avd_hide_password and avd_show_password above: 0x079f and 0x07a0
     * against 0x00e8 and 0x00e9. Each pair has its own resource, even though the rest of the names
     * match.
     */
    public static final int m3_avd_hide_password = 0x7f08079f;
    public static final int m3_avd_show_password = 0x7f0807a0;
    public static final int m3_bottom_sheet_drag_handle = 0x7f0807a1;
    public static final int m3_password_eye = 0x7f0807a2;
    public static final int m3_popupmenu_background_overlay = 0x7f0807a3;
    public static final int m3_radiobutton_ripple = 0x7f0807a4;
    public static final int m3_selection_control_ripple = 0x7f0807a5;
    public static final int m3_tabs_background = 0x7f0807a6;
    public static final int m3_tabs_line_indicator = 0x7f0807a7;
    public static final int m3_tabs_rounded_line_indicator = 0x7f0807a8;
    public static final int m3_tabs_transparent_background = 0x7f0807a9;
    /**
     * Entries 0x07aa to 0x07ac, three values, have no field here. The material_ run then continues
     * unbroken from 0x07ad to 0x07b6.
     */
    public static final int material_cursor_drawable = 0x7f0807ad;
    public static final int material_ic_calendar_black_24dp = 0x7f0807ae;
    public static final int material_ic_clear_black_24dp = 0x7f0807af;
    public static final int material_ic_edit_black_24dp = 0x7f0807b0;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0807b1;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0807b2;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0807b3;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0807b4;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0807b5;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0807b6;
    /**
     * From here to mtrl_tabs_default_indicator, 37 fields hold every entry from 0x080f through
     * 0x0833 in name order. This is the longest unbroken run after the abc_ block.
     */
    public static final int mtrl_bottomsheet_drag_handle = 0x7f08080f;
    public static final int mtrl_checkbox_button = 0x7f080810;
    public static final int mtrl_checkbox_button_checked_unchecked = 0x7f080811;
    public static final int mtrl_checkbox_button_icon = 0x7f080812;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f080813;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f080814;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f080815;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f080816;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f080817;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f080818;
    public static final int mtrl_checkbox_button_unchecked_checked = 0x7f080819;
    public static final int mtrl_dialog_background = 0x7f08081a;
    public static final int mtrl_dropdown_arrow = 0x7f08081b;
    public static final int mtrl_ic_arrow_drop_down = 0x7f08081c;
    public static final int mtrl_ic_arrow_drop_up = 0x7f08081d;
    public static final int mtrl_ic_cancel = 0x7f08081e;
    public static final int mtrl_ic_check_mark = 0x7f08081f;
    public static final int mtrl_ic_checkbox_checked = 0x7f080820;
    public static final int mtrl_ic_checkbox_unchecked = 0x7f080821;
    public static final int mtrl_ic_error = 0x7f080822;
    public static final int mtrl_ic_indeterminate = 0x7f080823;
    public static final int mtrl_navigation_bar_item_background = 0x7f080824;
    public static final int mtrl_popupmenu_background = 0x7f080825;
    public static final int mtrl_popupmenu_background_overlay = 0x7f080826;
    /**
     * The ten mtrl_switch_thumb ids, 0x0827 to 0x0830, are sorted by name rather than by any state
     * order. For example, thumb_checked_unchecked (0x082a) comes before thumb_pressed (0x082b).
     */
    public static final int mtrl_switch_thumb = 0x7f080827;
    public static final int mtrl_switch_thumb_checked = 0x7f080828;
    public static final int mtrl_switch_thumb_checked_pressed = 0x7f080829;
    public static final int mtrl_switch_thumb_checked_unchecked = 0x7f08082a;
    public static final int mtrl_switch_thumb_pressed = 0x7f08082b;
    public static final int mtrl_switch_thumb_pressed_checked = 0x7f08082c;
    public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f08082d;
    public static final int mtrl_switch_thumb_unchecked = 0x7f08082e;
    public static final int mtrl_switch_thumb_unchecked_checked = 0x7f08082f;
    public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f080830;
    public static final int mtrl_switch_track = 0x7f080831;
    public static final int mtrl_switch_track_decoration = 0x7f080832;
    public static final int mtrl_tabs_default_indicator = 0x7f080833;
    /**
     * After 0x0833 the entries 0x0834 to 0x0838, five values, have no field, which leaves this
     * single id at 0x0839.
     */
    public static final int navigation_empty_icon = 0x7f080839;
    /**
     * The notification_ and notify_ fields that follow hold 13 consecutive entries, 0x083c through
     * 0x0848.
     */
    public static final int notification_action_background = 0x7f08083c;
    public static final int notification_bg = 0x7f08083d;
    public static final int notification_bg_low = 0x7f08083e;
    public static final int notification_bg_low_normal = 0x7f08083f;
    public static final int notification_bg_low_pressed = 0x7f080840;
    public static final int notification_bg_normal = 0x7f080841;
    public static final int notification_bg_normal_pressed = 0x7f080842;
    public static final int notification_icon_background = 0x7f080843;
    public static final int notification_oversize_large_icon_bg = 0x7f080844;
    public static final int notification_template_icon_bg = 0x7f080845;
    public static final int notification_template_icon_low_bg = 0x7f080846;
    public static final int notification_tile_bg = 0x7f080847;
    public static final int notify_panel_notification_icon_bg = 0x7f080848;
    /**
     * The value jumps from 0x0848 (2120) to 0x093d (2365). The name order still holds, as test_
     * sorts after notify_.
     */
    public static final int test_level_drawable = 0x7f08093d;
    public static final int tooltip_frame_dark = 0x7f080955;
    /**
     * Names and values rise together, so the last field carries the largest entry in the table:
     * 0x0956, which is 2390. Any new field sorting after this name in the same scheme would need a
     * higher entry.
     */
    public static final int tooltip_frame_light = 0x7f080956;
}
