/*
 * Declares a fixed table of named int constants, one per drawable name, and nothing else: no
 * methods, no mutable state and no calls between members. Each field is a compile-time constant,
 * so Java copies its value into every class that reads it when that class is compiled, and an
 * edited value reaches callers only after they are recompiled too. Names appear in ASCII order and
 * the values rise strictly with them, from 2131230771 to 2131233110, so no two fields share a
 * value. The numbers are not contiguous, so no value can be reached from another by adding an
 * offset.
 */
package com.sylavel.taldatia.designtoken;

/**
 * The class is final and holds only static constants, so it is read through its field names and
 * never needs an instance. Because the values are distinct constant expressions, any group of them
 * can serve as case labels in one switch without a duplicate-label compile error.
 */
public final class R$drawable {
    /**
     * Lowest value in the class and the start of the abc_ run, which goes unbroken from 2131230771
     * to 2131230849. That is 79 fields with no gap, the longest such run here, so a range check
     * between these bounds matches exactly these fields.
     */
    public static final int abc_ab_share_pack_mtrl_alpha=2131230771;
    public static final int abc_action_bar_item_background_material=2131230772;
    public static final int abc_btn_borderless_material=2131230773;
    public static final int abc_btn_check_material=2131230774;
    public static final int abc_btn_check_material_anim=2131230775;
    /**
     * The digit suffixes carry no arithmetic meaning: _000 maps to 2131230776 and _015 to
     * 2131230777, consecutive values even though the suffixes differ by 15.
     */
    public static final int abc_btn_check_to_on_mtrl_000=2131230776;
    public static final int abc_btn_check_to_on_mtrl_015=2131230777;
    public static final int abc_btn_colored_material=2131230778;
    public static final int abc_btn_default_mtrl_shape=2131230779;
    public static final int abc_btn_radio_material=2131230780;
    public static final int abc_btn_radio_material_anim=2131230781;
    public static final int abc_btn_radio_to_on_mtrl_000=2131230782;
    public static final int abc_btn_radio_to_on_mtrl_015=2131230783;
    /**
     * The same holds for five-digit suffixes: _00001 is 2131230784 and _00012 is 2131230785, so a
     * value cannot be computed from the suffix.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001=2131230784;
    public static final int abc_btn_switch_to_on_mtrl_00012=2131230785;
    public static final int abc_cab_background_internal_bg=2131230786;
    public static final int abc_cab_background_top_material=2131230787;
    public static final int abc_cab_background_top_mtrl_alpha=2131230788;
    public static final int abc_control_background_material=2131230789;
    public static final int abc_dialog_material_background=2131230790;
    public static final int abc_edit_text_material=2131230791;
    public static final int abc_ic_ab_back_material=2131230792;
    public static final int abc_ic_arrow_drop_right_black_24dp=2131230793;
    public static final int abc_ic_clear_material=2131230794;
    public static final int abc_ic_commit_search_api_mtrl_alpha=2131230795;
    public static final int abc_ic_go_search_api_material=2131230796;
    public static final int abc_ic_menu_copy_mtrl_am_alpha=2131230797;
    public static final int abc_ic_menu_cut_mtrl_alpha=2131230798;
    public static final int abc_ic_menu_overflow_material=2131230799;
    public static final int abc_ic_menu_paste_mtrl_am_alpha=2131230800;
    public static final int abc_ic_menu_selectall_mtrl_alpha=2131230801;
    public static final int abc_ic_menu_share_mtrl_alpha=2131230802;
    public static final int abc_ic_search_api_material=2131230803;
    public static final int abc_ic_voice_search_api_material=2131230804;
    public static final int abc_item_background_holo_dark=2131230805;
    public static final int abc_item_background_holo_light=2131230806;
    public static final int abc_list_divider_material=2131230807;
    public static final int abc_list_divider_mtrl_alpha=2131230808;
    public static final int abc_list_focused_holo=2131230809;
    public static final int abc_list_longpressed_holo=2131230810;
    public static final int abc_list_pressed_holo_dark=2131230811;
    public static final int abc_list_pressed_holo_light=2131230812;
    /**
     * _dark and _light variants in this block sit one apart, dark first, for example 2131230813
     * and 2131230814, because the names are in ASCII order and 'd' sorts before 'l'.
     */
    public static final int abc_list_selector_background_transition_holo_dark=2131230813;
    public static final int abc_list_selector_background_transition_holo_light=2131230814;
    public static final int abc_list_selector_disabled_holo_dark=2131230815;
    public static final int abc_list_selector_disabled_holo_light=2131230816;
    public static final int abc_list_selector_holo_dark=2131230817;
    public static final int abc_list_selector_holo_light=2131230818;
    public static final int abc_menu_hardkey_panel_mtrl_mult=2131230819;
    public static final int abc_popup_background_mtrl_mult=2131230820;
    public static final int abc_ratingbar_indicator_material=2131230821;
    public static final int abc_ratingbar_material=2131230822;
    public static final int abc_ratingbar_small_material=2131230823;
    public static final int abc_scrubber_control_off_mtrl_alpha=2131230824;
    public static final int abc_scrubber_control_to_pressed_mtrl_000=2131230825;
    public static final int abc_scrubber_control_to_pressed_mtrl_005=2131230826;
    public static final int abc_scrubber_primary_mtrl_alpha=2131230827;
    public static final int abc_scrubber_track_mtrl_alpha=2131230828;
    public static final int abc_seekbar_thumb_material=2131230829;
    public static final int abc_seekbar_tick_mark_material=2131230830;
    public static final int abc_seekbar_track_material=2131230831;
    public static final int abc_spinner_mtrl_am_alpha=2131230832;
    public static final int abc_spinner_textfield_background_material=2131230833;
    public static final int abc_star_black_48dp=2131230834;
    public static final int abc_star_half_black_48dp=2131230835;
    public static final int abc_switch_thumb_material=2131230836;
    public static final int abc_switch_track_mtrl_alpha=2131230837;
    public static final int abc_tab_indicator_material=2131230838;
    public static final int abc_tab_indicator_mtrl_alpha=2131230839;
    public static final int abc_text_cursor_material=2131230840;
    public static final int abc_text_select_handle_left_mtrl=2131230841;
    public static final int abc_text_select_handle_middle_mtrl=2131230842;
    public static final int abc_text_select_handle_right_mtrl=2131230843;
    public static final int abc_textfield_activated_mtrl_alpha=2131230844;
    public static final int abc_textfield_default_mtrl_alpha=2131230845;
    public static final int abc_textfield_search_activated_mtrl_alpha=2131230846;
    public static final int abc_textfield_search_default_mtrl_alpha=2131230847;
    public static final int abc_textfield_search_material=2131230848;
    /**
     * After abc_vector_test at 2131230849 the next value, 2131230952, is 103 higher. The numbers
     * in between belong to no field here, so a value just past the end of one prefix group is not
     * a neighbour in this table.
     */
    public static final int abc_vector_test=2131230849;
    public static final int avd_hide_password=2131230952;
    public static final int avd_show_password=2131230953;
    public static final int baseline_arrow_back_24=2131230969;
    /**
     * The eight btn_ fields occupy 2131231021 to 2131231028 with no gap. Checked and unchecked
     * states and their transition animations appear in name order, not in the order a state change
     * would pass through them.
     */
    public static final int btn_checkbox_checked_mtrl=2131231021;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=2131231022;
    public static final int btn_checkbox_unchecked_mtrl=2131231023;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=2131231024;
    public static final int btn_radio_off_mtrl=2131231025;
    public static final int btn_radio_off_to_on_mtrl_animation=2131231026;
    public static final int btn_radio_on_mtrl=2131231027;
    public static final int btn_radio_on_to_off_mtrl_animation=2131231028;
    /**
     * The design_ fields form a five-value run, 2131231220 to 2131231224, and dt_tv_intro_logo
     * follows at 2131231240, 16 higher.
     */
    public static final int design_fab_background=2131231220;
    public static final int design_ic_visibility=2131231221;
    public static final int design_ic_visibility_off=2131231222;
    public static final int design_password_eye=2131231223;
    public static final int design_snackbar_background=2131231224;
    public static final int dt_tv_intro_logo=2131231240;
    /**
     * Every ic_action_ name comes in a _filled and _outline pair, filled first because 'f' sorts
     * before 'o'. In this block each outline value is its filled value plus one, for example
     * 2131231846 and 2131231847.
     */
    public static final int ic_action_add_circle_filled=2131231846;
    public static final int ic_action_add_circle_outline=2131231847;
    public static final int ic_action_add_filled=2131231848;
    public static final int ic_action_add_outline=2131231849;
    public static final int ic_action_arrow_back_filled=2131231850;
    public static final int ic_action_arrow_back_outline=2131231851;
    public static final int ic_action_arrow_down_filled=2131231852;
    public static final int ic_action_arrow_down_outline=2131231853;
    public static final int ic_action_arrow_forward_filled=2131231854;
    public static final int ic_action_arrow_forward_outline=2131231855;
    public static final int ic_action_arrow_up_filled=2131231856;
    public static final int ic_action_arrow_up_outline=2131231857;
    public static final int ic_action_comments_filled=2131231858;
    public static final int ic_action_comments_outline=2131231859;
    public static final int ic_action_emoji_filled=2131231860;
    public static final int ic_action_emoji_outline=2131231861;
    public static final int ic_action_expand_less_filled=2131231862;
    public static final int ic_action_expand_less_outline=2131231863;
    public static final int ic_action_expand_more_filled=2131231864;
    public static final int ic_action_expand_more_outline=2131231865;
    public static final int ic_action_favourite_filled=2131231866;
    public static final int ic_action_favourite_outline=2131231867;
    public static final int ic_action_interaction_share_filled=2131231868;
    public static final int ic_action_interaction_share_outline=2131231869;
    public static final int ic_action_more_filled=2131231870;
    public static final int ic_action_more_outline=2131231871;
    public static final int ic_action_refresh_filled=2131231872;
    public static final int ic_action_refresh_outline=2131231873;
    public static final int ic_action_remove_circle_filled=2131231874;
    public static final int ic_action_remove_circle_outline=2131231875;
    public static final int ic_action_remove_filled=2131231876;
    public static final int ic_action_remove_outline=2131231877;
    public static final int ic_action_save_filled=2131231878;
    public static final int ic_action_save_outline=2131231879;
    /**
     * Between ic_action_save_outline at 2131231879 and ic_action_search_filled at 2131231881, the
     * value 2131231880 is not declared. Stepping two at a time from 2131231846 to walk the pairs
     * would land on 2131231880 and fall out of step.
     */
    public static final int ic_action_search_filled=2131231881;
    public static final int ic_action_search_outline=2131231882;
    public static final int ic_action_share_filled=2131231883;
    public static final int ic_action_share_outline=2131231884;
    public static final int ic_action_thumbs_down_filled=2131231885;
    public static final int ic_action_thumbs_down_outline=2131231886;
    public static final int ic_action_thumbs_up_filled=2131231887;
    public static final int ic_action_thumbs_up_outline=2131231888;
    public static final int ic_arrow_back_black_24=2131231935;
    public static final int ic_arrow_down=2131231938;
    /**
     * Each ic_call_ icon has a _low variant one higher, for example 2131231968 and 2131231969 for
     * answer. The same holds for answer_video and decline, giving six consecutive values in all.
     */
    public static final int ic_call_answer=2131231968;
    public static final int ic_call_answer_low=2131231969;
    public static final int ic_call_answer_video=2131231970;
    public static final int ic_call_answer_video_low=2131231971;
    public static final int ic_call_decline=2131231972;
    public static final int ic_call_decline_low=2131231973;
    public static final int ic_check_green=2131231991;
    public static final int ic_clear_black_24=2131232007;
    public static final int ic_clock_black_24dp=2131232008;
    public static final int ic_collapse_black=2131232020;
    public static final int ic_collapse_white=2131232021;
    /**
     * The ic_content_ pairs keep the filled-then-outline plus-one spacing, but the values jump
     * from 2131232044 to 2131232046 before the quote pairs.
     */
    public static final int ic_content_ai_filled=2131232033;
    public static final int ic_content_ai_outline=2131232034;
    public static final int ic_content_all_news_filled=2131232035;
    public static final int ic_content_all_news_outline=2131232036;
    public static final int ic_content_book_filled=2131232037;
    public static final int ic_content_book_outline=2131232038;
    public static final int ic_content_bullet_filled=2131232039;
    public static final int ic_content_bullet_outline=2131232040;
    public static final int ic_content_for_you_filled=2131232041;
    public static final int ic_content_for_you_outline=2131232042;
    public static final int ic_content_gallery_filled=2131232043;
    public static final int ic_content_gallery_outline=2131232044;
    public static final int ic_content_quote_filled=2131232046;
    public static final int ic_content_quote_outline=2131232047;
    public static final int ic_content_quote_reverse_filled=2131232048;
    public static final int ic_content_quote_reverse_outline=2131232049;
    public static final int ic_content_today_filled=2131232050;
    public static final int ic_content_today_outline=2131232051;
    /**
     * ic_expand_black and ic_expand_white are three apart, 2131232081 and 2131232084, while
     * ic_collapse_black and ic_collapse_white above are adjacent. Black and white variants
     * therefore cannot be paired by a fixed offset.
     */
    public static final int ic_expand_black=2131232081;
    public static final int ic_expand_white=2131232084;
    public static final int ic_keyboard_black_24dp=2131232164;
    public static final int ic_m3_chip_check=2131232180;
    public static final int ic_m3_chip_checked_circle=2131232181;
    public static final int ic_m3_chip_close=2131232182;
    /**
     * The back and forward media icons come in large, medium and small sizes, ordered by spelling
     * rather than size. So the filled back icons take 2131232183, 2131232185 and 2131232187 for
     * large, medium and small.
     */
    public static final int ic_media_back_large_filled=2131232183;
    public static final int ic_media_back_large_outline=2131232184;
    public static final int ic_media_back_medium_filled=2131232185;
    public static final int ic_media_back_medium_outline=2131232186;
    public static final int ic_media_back_small_filled=2131232187;
    public static final int ic_media_back_small_outline=2131232188;
    public static final int ic_media_cast_filled=2131232189;
    public static final int ic_media_cast_outline=2131232190;
    public static final int ic_media_fastforward_filled=2131232191;
    public static final int ic_media_fastforward_outline=2131232192;
    public static final int ic_media_forward_large_filled=2131232193;
    public static final int ic_media_forward_large_outline=2131232194;
    public static final int ic_media_forward_medium_filled=2131232195;
    public static final int ic_media_forward_medium_outline=2131232196;
    public static final int ic_media_forward_small_filled=2131232197;
    public static final int ic_media_forward_small_outline=2131232198;
    public static final int ic_media_listen_filled=2131232199;
    public static final int ic_media_listen_outline=2131232200;
    /**
     * Here the plus-one pairing breaks: ic_media_pause_filled is 2131232202 and its outline is
     * 2131232204, two apart. Play and stop use the same two-apart spacing, so mapping filled to
     * outline must go by name, not by adding one.
     */
    public static final int ic_media_pause_filled=2131232202;
    public static final int ic_media_pause_outline=2131232204;
    public static final int ic_media_play_filled=2131232207;
    public static final int ic_media_play_outline=2131232209;
    public static final int ic_media_queue_filled=2131232211;
    public static final int ic_media_queue_outline=2131232212;
    public static final int ic_media_rewind_filled=2131232213;
    public static final int ic_media_rewind_outline=2131232214;
    public static final int ic_media_sound_off_filled=2131232215;
    public static final int ic_media_sound_off_outline=2131232216;
    public static final int ic_media_sound_on_filled=2131232217;
    public static final int ic_media_sound_on_outline=2131232218;
    /**
     * Speed names sort by character, not by the number they spell. Because '_' sorts after any
     * digit, x1_ comes after x175, so ic_media_speed_x1_filled has 2131232227, above
     * ic_media_speed_x175_filled at 2131232225.
     */
    public static final int ic_media_speed_x05_filled=2131232219;
    public static final int ic_media_speed_x05_outline=2131232220;
    public static final int ic_media_speed_x075_filled=2131232221;
    public static final int ic_media_speed_x075_outline=2131232222;
    public static final int ic_media_speed_x125_filled=2131232223;
    public static final int ic_media_speed_x125_outline=2131232224;
    public static final int ic_media_speed_x175_filled=2131232225;
    public static final int ic_media_speed_x175_outline=2131232226;
    public static final int ic_media_speed_x1_filled=2131232227;
    public static final int ic_media_speed_x1_outline=2131232228;
    public static final int ic_media_speed_x2_filled=2131232229;
    public static final int ic_media_speed_x2_outline=2131232230;
    public static final int ic_media_stop_filled=2131232232;
    public static final int ic_media_stop_outline=2131232234;
    public static final int ic_media_voice_selection_filled=2131232235;
    public static final int ic_media_voice_selection_outline=2131232236;
    /**
     * The ic_mtrl_ values start at 2131232384, 148 above the last ic_media_ value of 2131232236.
     * The four fields in this group are consecutive.
     */
    public static final int ic_mtrl_checked_circle=2131232384;
    public static final int ic_mtrl_chip_checked_black=2131232385;
    public static final int ic_mtrl_chip_checked_circle=2131232386;
    public static final int ic_mtrl_chip_close_circle=2131232387;
    /**
     * The ic_navigation_ pairs return to the plus-one spacing, six consecutive values from
     * 2131232393 to 2131232398.
     */
    public static final int ic_navigation_back_filled=2131232393;
    public static final int ic_navigation_back_outline=2131232394;
    public static final int ic_navigation_close_filled=2131232395;
    public static final int ic_navigation_close_outline=2131232396;
    public static final int ic_navigation_forward_filled=2131232397;
    public static final int ic_navigation_forward_outline=2131232398;
    public static final int ic_outline_close=2131232406;
    public static final int ic_placeholder=2131232421;
    public static final int ic_point_dark=2131232436;
    public static final int ic_point_white=2131232437;
    public static final int ic_save=2131232465;
    public static final int ic_search_black_24=2131232471;
    /**
     * Six ic_status_ kinds each hold a filled and outline pair. Together they take twelve
     * consecutive values, 2131232508 to 2131232519, in the order breaking, error, info, offline,
     * success, warning.
     */
    public static final int ic_status_breaking_filled=2131232508;
    public static final int ic_status_breaking_outline=2131232509;
    public static final int ic_status_error_filled=2131232510;
    public static final int ic_status_error_outline=2131232511;
    public static final int ic_status_info_filled=2131232512;
    public static final int ic_status_info_outline=2131232513;
    public static final int ic_status_offline_filled=2131232514;
    public static final int ic_status_offline_outline=2131232515;
    public static final int ic_status_success_filled=2131232516;
    public static final int ic_status_success_outline=2131232517;
    public static final int ic_status_warning_filled=2131232518;
    public static final int ic_status_warning_outline=2131232519;
    public static final int ic_summary=2131232522;
    /**
     * The ic_system_ pairs run 2131232525 to 2131232532, with each outline one above its filled
     * value.
     */
    public static final int ic_system_filter_filled=2131232525;
    public static final int ic_system_filter_outline=2131232526;
    public static final int ic_system_notification_filled=2131232527;
    public static final int ic_system_notification_outline=2131232528;
    public static final int ic_system_settings_filled=2131232529;
    public static final int ic_system_settings_outline=2131232530;
    public static final int ic_system_user_filled=2131232531;
    public static final int ic_system_user_outline=2131232532;
    public static final int ic_twitter_new=2131232561;
    public static final int ic_user=2131232566;
    /**
     * The ic_utility_ values run 2131232567 to 2131232570, directly after ic_user at 2131232566.
     * Unrelated names can share an unbroken run, so adjacent values do not mean the fields belong
     * together.
     */
    public static final int ic_utility_mic_filled=2131232567;
    public static final int ic_utility_mic_outline=2131232568;
    public static final int ic_utility_radio_checked_outline=2131232569;
    public static final int ic_utility_radio_resting_outline=2131232570;
    public static final int ic_viewmore_right=2131232585;
    public static final int image_placeholder=2131232632;
    public static final int logo_masthead_main=2131232665;
    /**
     * m3_avd_show_password is 2131232672 and m3_password_eye is 2131232674. No field holds
     * 2131232673, even though the two names are neighbours here.
     */
    public static final int m3_avd_hide_password=2131232671;
    public static final int m3_avd_show_password=2131232672;
    public static final int m3_password_eye=2131232674;
    public static final int m3_popupmenu_background_overlay=2131232675;
    public static final int m3_radiobutton_ripple=2131232676;
    public static final int m3_selection_control_ripple=2131232677;
    public static final int m3_tabs_background=2131232678;
    public static final int m3_tabs_line_indicator=2131232679;
    public static final int m3_tabs_rounded_line_indicator=2131232680;
    public static final int m3_tabs_transparent_background=2131232681;
    /**
     * The ten material_ fields run unbroken from 2131232685 to 2131232694. The keyboard arrows
     * appear by spelling as left, next, previous, right.
     */
    public static final int material_cursor_drawable=2131232685;
    public static final int material_ic_calendar_black_24dp=2131232686;
    public static final int material_ic_clear_black_24dp=2131232687;
    public static final int material_ic_edit_black_24dp=2131232688;
    public static final int material_ic_keyboard_arrow_left_black_24dp=2131232689;
    public static final int material_ic_keyboard_arrow_next_black_24dp=2131232690;
    public static final int material_ic_keyboard_arrow_previous_black_24dp=2131232691;
    public static final int material_ic_keyboard_arrow_right_black_24dp=2131232692;
    public static final int material_ic_menu_arrow_down_black_24dp=2131232693;
    public static final int material_ic_menu_arrow_up_black_24dp=2131232694;
    public static final int mtrl_bottomsheet_drag_handle=2131232783;
    /**
     * The icon group covers all six ordered pairs of checked, indeterminate and unchecked, ordered
     * by spelling. A transition and its reverse are therefore not adjacent: icon_checked_unchecked
     * is 2131232788 and icon_unchecked_checked is 2131232791.
     */
    public static final int mtrl_checkbox_button=2131232784;
    public static final int mtrl_checkbox_button_checked_unchecked=2131232785;
    public static final int mtrl_checkbox_button_icon=2131232786;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate=2131232787;
    public static final int mtrl_checkbox_button_icon_checked_unchecked=2131232788;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked=2131232789;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked=2131232790;
    public static final int mtrl_checkbox_button_icon_unchecked_checked=2131232791;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate=2131232792;
    public static final int mtrl_checkbox_button_unchecked_checked=2131232793;
    public static final int mtrl_dialog_background=2131232794;
    public static final int mtrl_dropdown_arrow=2131232795;
    public static final int mtrl_ic_arrow_drop_down=2131232796;
    public static final int mtrl_ic_arrow_drop_up=2131232797;
    public static final int mtrl_ic_cancel=2131232798;
    public static final int mtrl_ic_check_mark=2131232799;
    public static final int mtrl_ic_checkbox_checked=2131232800;
    public static final int mtrl_ic_checkbox_unchecked=2131232801;
    public static final int mtrl_ic_error=2131232802;
    public static final int mtrl_ic_indeterminate=2131232803;
    public static final int mtrl_navigation_bar_item_background=2131232804;
    public static final int mtrl_popupmenu_background=2131232805;
    public static final int mtrl_popupmenu_background_overlay=2131232806;
    /**
     * Ten mtrl_switch_thumb_ fields cover the checked, pressed and unchecked states and their
     * two-state combinations, consecutive from 2131232807 to 2131232816. Word order in the name
     * matters: checked_pressed is 2131232809 and pressed_checked is 2131232812.
     */
    public static final int mtrl_switch_thumb=2131232807;
    public static final int mtrl_switch_thumb_checked=2131232808;
    public static final int mtrl_switch_thumb_checked_pressed=2131232809;
    public static final int mtrl_switch_thumb_checked_unchecked=2131232810;
    public static final int mtrl_switch_thumb_pressed=2131232811;
    public static final int mtrl_switch_thumb_pressed_checked=2131232812;
    public static final int mtrl_switch_thumb_pressed_unchecked=2131232813;
    public static final int mtrl_switch_thumb_unchecked=2131232814;
    public static final int mtrl_switch_thumb_unchecked_checked=2131232815;
    public static final int mtrl_switch_thumb_unchecked_pressed=2131232816;
    public static final int mtrl_switch_track=2131232817;
    public static final int mtrl_switch_track_decoration=2131232818;
    public static final int mtrl_tabs_default_indicator=2131232819;
    public static final int navigation_empty_icon=2131232825;
    /**
     * The notification_ fields are consecutive from 2131232828 to 2131232839.
     * notify_panel_notification_icon_bg follows at 2131232840 because 'i' in notification sorts
     * before 'y' in notify.
     */
    public static final int notification_action_background=2131232828;
    public static final int notification_bg=2131232829;
    public static final int notification_bg_low=2131232830;
    public static final int notification_bg_low_normal=2131232831;
    public static final int notification_bg_low_pressed=2131232832;
    public static final int notification_bg_normal=2131232833;
    public static final int notification_bg_normal_pressed=2131232834;
    public static final int notification_icon_background=2131232835;
    public static final int notification_oversize_large_icon_bg=2131232836;
    public static final int notification_template_icon_bg=2131232837;
    public static final int notification_template_icon_low_bg=2131232838;
    public static final int notification_tile_bg=2131232839;
    public static final int notify_panel_notification_icon_bg=2131232840;
    /**
     * The three puzzles_ values are two apart, 2131232932, 2131232934 and 2131232936, and the odd
     * values between them are not declared.
     */
    public static final int puzzles_cryptic=2131232932;
    public static final int puzzles_quick=2131232934;
    public static final int puzzles_sudoku=2131232936;
    /**
     * shark_quiz jumps to 2131233058, 122 above puzzles_sudoku.
     */
    public static final int shark_quiz=2131233058;
    public static final int sharp_feedback=2131233059;
    public static final int swipe_animation=2131233076;
    public static final int test_level_drawable=2131233085;
    public static final int tooltip_frame_dark=2131233109;
    /**
     * Highest value in the class. tooltip_frame_dark and tooltip_frame_light sit one apart,
     * 2131233109 and 2131233110, dark before light by spelling.
     */
    public static final int tooltip_frame_light=2131233110;
}
