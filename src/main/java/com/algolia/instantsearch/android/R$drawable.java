/*
 * Gives 179 drawable names a fixed int value each, as public static final fields in one final
 * class with no logic, no shared state and no call order. The values rise strictly from top to
 * bottom while the names run in alphabetical order, so no two fields share a value. Each field is
 * a constant variable set from a literal, so code that reads one copies the number in when that
 * code is built. Changing a value here therefore reaches only callers that are rebuilt as well.
 */
package com.algolia.instantsearch.android;

/**
 * The dollar sign is an ordinary identifier character here and the class is top level, so source
 * code names it as R$drawable. Being final, it cannot be subclassed, and it declares no instance
 * fields, so everything it offers is reached through the class name.
 */
public final class R$drawable {

    /**
     * The first 79 fields, down to abc_vector_test, take one unbroken run of values. 2131230771
     * plus 78 gives 2131230849, the value on that last field, so every integer in that span is
     * used exactly once and in name order.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230771;
    public static final int abc_action_bar_item_background_material = 2131230772;
    public static final int abc_btn_borderless_material = 2131230773;
    public static final int abc_btn_check_material = 2131230774;
    public static final int abc_btn_check_material_anim = 2131230775;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230776;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230777;
    public static final int abc_btn_colored_material = 2131230778;
    public static final int abc_btn_default_mtrl_shape = 2131230779;
    public static final int abc_btn_radio_material = 2131230780;
    public static final int abc_btn_radio_material_anim = 2131230781;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230782;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230783;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230784;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230785;
    public static final int abc_cab_background_internal_bg = 2131230786;
    public static final int abc_cab_background_top_material = 2131230787;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230788;
    public static final int abc_control_background_material = 2131230789;
    public static final int abc_dialog_material_background = 2131230790;
    public static final int abc_edit_text_material = 2131230791;
    public static final int abc_ic_ab_back_material = 2131230792;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230793;
    public static final int abc_ic_clear_material = 2131230794;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230795;
    public static final int abc_ic_go_search_api_material = 2131230796;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230797;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230798;
    public static final int abc_ic_menu_overflow_material = 2131230799;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230800;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230801;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230802;
    public static final int abc_ic_search_api_material = 2131230803;
    public static final int abc_ic_voice_search_api_material = 2131230804;
    public static final int abc_item_background_holo_dark = 2131230805;
    public static final int abc_item_background_holo_light = 2131230806;
    public static final int abc_list_divider_material = 2131230807;
    public static final int abc_list_divider_mtrl_alpha = 2131230808;
    public static final int abc_list_focused_holo = 2131230809;
    public static final int abc_list_longpressed_holo = 2131230810;
    public static final int abc_list_pressed_holo_dark = 2131230811;
    public static final int abc_list_pressed_holo_light = 2131230812;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230813;
    public static final int abc_list_selector_background_transition_holo_light = 2131230814;
    public static final int abc_list_selector_disabled_holo_dark = 2131230815;
    public static final int abc_list_selector_disabled_holo_light = 2131230816;
    public static final int abc_list_selector_holo_dark = 2131230817;
    public static final int abc_list_selector_holo_light = 2131230818;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230819;
    public static final int abc_popup_background_mtrl_mult = 2131230820;
    public static final int abc_ratingbar_indicator_material = 2131230821;
    public static final int abc_ratingbar_material = 2131230822;
    public static final int abc_ratingbar_small_material = 2131230823;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230824;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230825;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230826;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230827;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230828;
    public static final int abc_seekbar_thumb_material = 2131230829;
    public static final int abc_seekbar_tick_mark_material = 2131230830;
    public static final int abc_seekbar_track_material = 2131230831;
    public static final int abc_spinner_mtrl_am_alpha = 2131230832;
    public static final int abc_spinner_textfield_background_material = 2131230833;
    public static final int abc_star_black_48dp = 2131230834;
    public static final int abc_star_half_black_48dp = 2131230835;
    public static final int abc_switch_thumb_material = 2131230836;
    public static final int abc_switch_track_mtrl_alpha = 2131230837;
    public static final int abc_tab_indicator_material = 2131230838;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230839;
    public static final int abc_text_cursor_material = 2131230840;
    public static final int abc_text_select_handle_left_mtrl = 2131230841;
    public static final int abc_text_select_handle_middle_mtrl = 2131230842;
    public static final int abc_text_select_handle_right_mtrl = 2131230843;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230844;
    public static final int abc_textfield_default_mtrl_alpha = 2131230845;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230846;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230847;
    public static final int abc_textfield_search_material = 2131230848;
    public static final int abc_vector_test = 2131230849;
    /**
     * After 2131230849 the values jump to 2131230952, a gap of 103 that no field in this class
     * fills. From here to the end the values come in short runs separated by such gaps, while
     * still rising strictly.
     */
    public static final int avd_hide_password = 2131230952;
    public static final int avd_show_password = 2131230953;
    /**
     * These eight checkbox and radio names take 2131231021 through 2131231028 with no gaps. The
     * order still follows the names as they sort, so the checked, unchecked and animation entries
     * alternate as their spelling dictates.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231021;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231022;
    public static final int btn_checkbox_unchecked_mtrl = 2131231023;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231024;
    public static final int btn_radio_off_mtrl = 2131231025;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231026;
    public static final int btn_radio_on_mtrl = 2131231027;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231028;
    /**
     * The five design_ fields run 2131231220 to 2131231224 without gaps, after a jump from
     * 2131231028 that leaves the numbers between unused by this class.
     */
    public static final int design_fab_background = 2131231220;
    public static final int design_ic_visibility = 2131231221;
    public static final int design_ic_visibility_off = 2131231222;
    public static final int design_password_eye = 2131231223;
    public static final int design_snackbar_background = 2131231224;
    /**
     * The ic_ names are spread out: 2131231935 here, then 2131232007 and 2131232008, 2131232164,
     * 2131232180 to 2131232182, 2131232384 to 2131232387 and finally 2131232471. Each jump leaves
     * values that no field in this class holds.
     */
    public static final int ic_arrow_back_black_24 = 2131231935;
    public static final int ic_clear_black_24 = 2131232007;
    public static final int ic_clock_black_24dp = 2131232008;
    public static final int ic_keyboard_black_24dp = 2131232164;
    public static final int ic_m3_chip_check = 2131232180;
    public static final int ic_m3_chip_checked_circle = 2131232181;
    public static final int ic_m3_chip_close = 2131232182;
    /**
     * The four ic_mtrl_ fields take 2131232384 to 2131232387 in a row, more than two hundred above
     * the ic_m3_ run just before them.
     */
    public static final int ic_mtrl_checked_circle = 2131232384;
    public static final int ic_mtrl_chip_checked_black = 2131232385;
    public static final int ic_mtrl_chip_checked_circle = 2131232386;
    public static final int ic_mtrl_chip_close_circle = 2131232387;
    public static final int ic_search_black_24 = 2131232471;
    /**
     * The m3_ group starts at 2131232671 and 2131232672, then skips 2131232673 before
     * m3_password_eye at 2131232674. No field here holds the skipped number, so a value-by-value
     * scan of this class finds nothing there.
     */
    public static final int m3_avd_hide_password = 2131232671;
    public static final int m3_avd_show_password = 2131232672;
    public static final int m3_password_eye = 2131232674;
    /**
     * From m3_popupmenu_background_overlay to m3_tabs_transparent_background the seven fields run
     * 2131232675 through 2131232681 with no gaps.
     */
    public static final int m3_popupmenu_background_overlay = 2131232675;
    public static final int m3_radiobutton_ripple = 2131232676;
    public static final int m3_selection_control_ripple = 2131232677;
    public static final int m3_tabs_background = 2131232678;
    public static final int m3_tabs_line_indicator = 2131232679;
    public static final int m3_tabs_rounded_line_indicator = 2131232680;
    public static final int m3_tabs_transparent_background = 2131232681;
    /**
     * The ten material_ fields take 2131232685 through 2131232694 in an unbroken run, three
     * numbers above the last m3_ value.
     */
    public static final int material_cursor_drawable = 2131232685;
    public static final int material_ic_calendar_black_24dp = 2131232686;
    public static final int material_ic_clear_black_24dp = 2131232687;
    public static final int material_ic_edit_black_24dp = 2131232688;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232689;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131232690;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131232691;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232692;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131232693;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131232694;
    /**
     * The 37 mtrl_ fields from here to mtrl_tabs_default_indicator run without gaps from
     * 2131232783 to 2131232819, since 2131232783 plus 36 is 2131232819. This is the longest run
     * after the opening abc_ block.
     */
    public static final int mtrl_bottomsheet_drag_handle = 2131232783;
    public static final int mtrl_checkbox_button = 2131232784;
    public static final int mtrl_checkbox_button_checked_unchecked = 2131232785;
    public static final int mtrl_checkbox_button_icon = 2131232786;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131232787;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131232788;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131232789;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131232790;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131232791;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131232792;
    public static final int mtrl_checkbox_button_unchecked_checked = 2131232793;
    public static final int mtrl_dialog_background = 2131232794;
    public static final int mtrl_dropdown_arrow = 2131232795;
    public static final int mtrl_ic_arrow_drop_down = 2131232796;
    public static final int mtrl_ic_arrow_drop_up = 2131232797;
    public static final int mtrl_ic_cancel = 2131232798;
    public static final int mtrl_ic_check_mark = 2131232799;
    public static final int mtrl_ic_checkbox_checked = 2131232800;
    public static final int mtrl_ic_checkbox_unchecked = 2131232801;
    public static final int mtrl_ic_error = 2131232802;
    public static final int mtrl_ic_indeterminate = 2131232803;
    public static final int mtrl_navigation_bar_item_background = 2131232804;
    public static final int mtrl_popupmenu_background = 2131232805;
    public static final int mtrl_popupmenu_background_overlay = 2131232806;
    public static final int mtrl_switch_thumb = 2131232807;
    public static final int mtrl_switch_thumb_checked = 2131232808;
    public static final int mtrl_switch_thumb_checked_pressed = 2131232809;
    public static final int mtrl_switch_thumb_checked_unchecked = 2131232810;
    public static final int mtrl_switch_thumb_pressed = 2131232811;
    public static final int mtrl_switch_thumb_pressed_checked = 2131232812;
    public static final int mtrl_switch_thumb_pressed_unchecked = 2131232813;
    public static final int mtrl_switch_thumb_unchecked = 2131232814;
    public static final int mtrl_switch_thumb_unchecked_checked = 2131232815;
    public static final int mtrl_switch_thumb_unchecked_pressed = 2131232816;
    public static final int mtrl_switch_track = 2131232817;
    public static final int mtrl_switch_track_decoration = 2131232818;
    public static final int mtrl_tabs_default_indicator = 2131232819;
    /**
     * Value 2131232825 sits six above the last mtrl_ value, leaving five numbers unused here.
     */
    public static final int navigation_empty_icon = 2131232825;
    /**
     * The eight notification_ fields through notification_icon_background take 2131232828 to
     * 2131232835, after skipping 2131232826 and 2131232827.
     */
    public static final int notification_action_background = 2131232828;
    public static final int notification_bg = 2131232829;
    public static final int notification_bg_low = 2131232830;
    public static final int notification_bg_low_normal = 2131232831;
    public static final int notification_bg_low_pressed = 2131232832;
    public static final int notification_bg_normal = 2131232833;
    public static final int notification_bg_normal_pressed = 2131232834;
    public static final int notification_icon_background = 2131232835;
    /**
     * The values skip 2131232836, then run 2131232837 to 2131232840 across these four fields,
     * including notify_panel_notification_icon_bg, which sorts after every notification_ name.
     */
    public static final int notification_template_icon_bg = 2131232837;
    public static final int notification_template_icon_low_bg = 2131232838;
    public static final int notification_tile_bg = 2131232839;
    public static final int notify_panel_notification_icon_bg = 2131232840;
    /**
     * The values jump to 2131233085 here. The two tooltip_ fields below then take 2131233109 and
     * 2131233110.
     */
    public static final int test_level_drawable = 2131233085;
    public static final int tooltip_frame_dark = 2131233109;
    /**
     * 2131233110 is the largest value in the class and still fits below the int maximum of
     * 2147483647, so every literal here is a valid positive int.
     */
    public static final int tooltip_frame_light = 2131233110;

    /**
     * The public no-argument constructor does nothing, so an instance carries no data. All values
     * are read through the static fields, and an instance gives no access that the class name
     * alone does not.
     */
    public R$drawable() {
    }
}
