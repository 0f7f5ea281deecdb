/*
 * Holds a flat table of named integer ids for drawables, one public static int per name, so
 * callers can refer to a drawable by field name instead of by a raw number. Nothing here reads or
 * changes the values; the class only supplies them. The numbers rise strictly from top to bottom
 * and no two fields share a value, so each name maps to exactly one id and an id maps back to at
 * most one name. Because the fields are not final, every read happens at run time and sees
 * whatever value is stored at that moment.
 */
package app.resources2;

/**
 * Declared abstract with no constructor of its own, so it cannot be created with new and all
 * access goes through the static fields, as in DrawableIds.abc_ab_share_pack_mtrl_alpha. Since
 * none of the fields is final, none is a compile-time constant: callers do not inline the numbers,
 * and these fields cannot serve as switch case labels.
 */
public abstract class DrawableIds {
	/**
	 * This is the smallest value in the table. From here through abc_vector_test the ids form an
	 * unbroken run, each one greater by one than the field above it. That gives 79 ids in all:
	 * 2131230938 minus 2131230860 is 78, plus one for this first field.
	 */
	public static int abc_ab_share_pack_mtrl_alpha = 2131230860;
    public static int abc_action_bar_item_background_material = 2131230861;
    public static int abc_btn_borderless_material = 2131230862;
    public static int abc_btn_check_material = 2131230863;
    public static int abc_btn_check_material_anim = 2131230864;
    public static int abc_btn_check_to_on_mtrl_000 = 2131230865;
    public static int abc_btn_check_to_on_mtrl_015 = 2131230866;
    public static int abc_btn_colored_material = 2131230867;
    public static int abc_btn_default_mtrl_shape = 2131230868;
    public static int abc_btn_radio_material = 2131230869;
    public static int abc_btn_radio_material_anim = 2131230870;
    public static int abc_btn_radio_to_on_mtrl_000 = 2131230871;
    public static int abc_btn_radio_to_on_mtrl_015 = 2131230872;
    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230873;
    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230874;
    public static int abc_cab_background_internal_bg = 2131230875;
    public static int abc_cab_background_top_material = 2131230876;
    public static int abc_cab_background_top_mtrl_alpha = 2131230877;
    public static int abc_control_background_material = 2131230878;
    public static int abc_dialog_material_background = 2131230879;
    public static int abc_edit_text_material = 2131230880;
    public static int abc_ic_ab_back_material = 2131230881;
    public static int abc_ic_arrow_drop_right_black_24dp = 2131230882;
    public static int abc_ic_clear_material = 2131230883;
    public static int abc_ic_commit_search_api_mtrl_alpha = 2131230884;
    public static int abc_ic_go_search_api_material = 2131230885;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230886;
    public static int abc_ic_menu_cut_mtrl_alpha = 2131230887;
    public static int abc_ic_menu_overflow_material = 2131230888;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230889;
    public static int abc_ic_menu_selectall_mtrl_alpha = 2131230890;
    public static int abc_ic_menu_share_mtrl_alpha = 2131230891;
    public static int abc_ic_search_api_material = 2131230892;
    public static int abc_ic_voice_search_api_material = 2131230893;
    public static int abc_item_background_holo_dark = 2131230894;
    public static int abc_item_background_holo_light = 2131230895;
    public static int abc_list_divider_material = 2131230896;
    public static int abc_list_divider_mtrl_alpha = 2131230897;
    public static int abc_list_focused_holo = 2131230898;
    public static int abc_list_longpressed_holo = 2131230899;
    public static int abc_list_pressed_holo_dark = 2131230900;
    public static int abc_list_pressed_holo_light = 2131230901;
    public static int abc_list_selector_background_transition_holo_dark = 2131230902;
    public static int abc_list_selector_background_transition_holo_light = 2131230903;
    public static int abc_list_selector_disabled_holo_dark = 2131230904;
    public static int abc_list_selector_disabled_holo_light = 2131230905;
    public static int abc_list_selector_holo_dark = 2131230906;
    public static int abc_list_selector_holo_light = 2131230907;
    public static int abc_menu_hardkey_panel_mtrl_mult = 2131230908;
    public static int abc_popup_background_mtrl_mult = 2131230909;
    public static int abc_ratingbar_indicator_material = 2131230910;
    public static int abc_ratingbar_material = 2131230911;
    public static int abc_ratingbar_small_material = 2131230912;
    public static int abc_scrubber_control_off_mtrl_alpha = 2131230913;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230914;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230915;
    public static int abc_scrubber_primary_mtrl_alpha = 2131230916;
    public static int abc_scrubber_track_mtrl_alpha = 2131230917;
    public static int abc_seekbar_thumb_material = 2131230918;
    public static int abc_seekbar_tick_mark_material = 2131230919;
    public static int abc_seekbar_track_material = 2131230920;
    public static int abc_spinner_mtrl_am_alpha = 2131230921;
    public static int abc_spinner_textfield_background_material = 2131230922;
    public static int abc_star_black_48dp = 2131230923;
    public static int abc_star_half_black_48dp = 2131230924;
    public static int abc_switch_thumb_material = 2131230925;
    public static int abc_switch_track_mtrl_alpha = 2131230926;
    public static int abc_tab_indicator_material = 2131230927;
    public static int abc_tab_indicator_mtrl_alpha = 2131230928;
    public static int abc_text_cursor_material = 2131230929;
    public static int abc_text_select_handle_left_mtrl = 2131230930;
    public static int abc_text_select_handle_middle_mtrl = 2131230931;
    public static int abc_text_select_handle_right_mtrl = 2131230932;
    public static int abc_textfield_activated_mtrl_alpha = 2131230933;
    public static int abc_textfield_default_mtrl_alpha = 2131230934;
    public static int abc_textfield_search_activated_mtrl_alpha = 2131230935;
    public static int abc_textfield_search_default_mtrl_alpha = 2131230936;
    public static int abc_textfield_search_material = 2131230937;
    public static int abc_vector_test = 2131230938;
    /**
     * The run breaks here. abc_vector_test is 2131230938 and this field is 2131230948, a step of
     * ten, so an id must never be worked out from a neighbour by adding an offset across a break;
     * read the field by name instead.
     */
    public static int avd_hide_password = 2131230948;
    public static int avd_show_password = 2131230949;
    /**
     * This is the next break, from 2131230949 to 2131231019, a step of 70. Within this group of
     * eight the ids again rise by one, ending at 2131231026.
     */
    public static int btn_checkbox_checked_mtrl = 2131231019;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231020;
    public static int btn_checkbox_unchecked_mtrl = 2131231021;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231022;
    public static int btn_radio_off_mtrl = 2131231023;
    public static int btn_radio_off_to_on_mtrl_animation = 2131231024;
    public static int btn_radio_on_mtrl = 2131231025;
    public static int btn_radio_on_to_off_mtrl_animation = 2131231026;
    /**
     * Five consecutive ids run from 2131231125 to 2131231129, and the group begins 99 above
     * btn_radio_on_to_off_mtrl_animation.
     */
    public static int design_fab_background = 2131231125;
    public static int design_ic_visibility = 2131231126;
    public static int design_ic_visibility_off = 2131231127;
    public static int design_password_eye = 2131231128;
    public static int design_snackbar_background = 2131231129;
    /**
     * Ids in this stretch are sparse: 2131231358, then 2131231367 and 2131231368, then 2131231377,
     * so neighbouring fields differ by 9, 1 and 9. Sorting the fields by value still gives the
     * same order as reading them top to bottom.
     */
    public static int ic_arrow_back_black_24 = 2131231358;
    public static int ic_clear_black_24 = 2131231367;
    public static int ic_clock_black_24dp = 2131231368;
    public static int ic_keyboard_black_24dp = 2131231377;
    public static int ic_m3_chip_check = 2131231379;
    public static int ic_m3_chip_checked_circle = 2131231380;
    public static int ic_m3_chip_close = 2131231381;
    public static int ic_mtrl_checked_circle = 2131231385;
    public static int ic_mtrl_chip_checked_black = 2131231386;
    public static int ic_mtrl_chip_checked_circle = 2131231387;
    public static int ic_mtrl_chip_close_circle = 2131231388;
    public static int ic_search_black_24 = 2131231395;
    /**
     * This starts an unbroken run of 21 ids, from 2131231459 to 2131231479, which covers every
     * field down to material_ic_menu_arrow_up_black_24dp.
     */
    public static int m3_appbar_background = 2131231459;
    public static int m3_avd_hide_password = 2131231460;
    public static int m3_avd_show_password = 2131231461;
    public static int m3_password_eye = 2131231462;
    public static int m3_popupmenu_background_overlay = 2131231463;
    public static int m3_radiobutton_ripple = 2131231464;
    public static int m3_selection_control_ripple = 2131231465;
    public static int m3_tabs_background = 2131231466;
    public static int m3_tabs_line_indicator = 2131231467;
    public static int m3_tabs_rounded_line_indicator = 2131231468;
    public static int m3_tabs_transparent_background = 2131231469;
    public static int material_cursor_drawable = 2131231470;
    public static int material_ic_calendar_black_24dp = 2131231471;
    public static int material_ic_clear_black_24dp = 2131231472;
    public static int material_ic_edit_black_24dp = 2131231473;
    public static int material_ic_keyboard_arrow_left_black_24dp = 2131231474;
    public static int material_ic_keyboard_arrow_next_black_24dp = 2131231475;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231476;
    public static int material_ic_keyboard_arrow_right_black_24dp = 2131231477;
    public static int material_ic_menu_arrow_down_black_24dp = 2131231478;
    public static int material_ic_menu_arrow_up_black_24dp = 2131231479;
    /**
     * This is the longest unbroken run in the table: 38 ids from 2131231602 up to
     * navigation_empty_icon at 2131231639, each one greater by one than the last.
     */
    public static int mtrl_bottomsheet_drag_handle = 2131231602;
    public static int mtrl_checkbox_button = 2131231603;
    public static int mtrl_checkbox_button_checked_unchecked = 2131231604;
    public static int mtrl_checkbox_button_icon = 2131231605;
    public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131231606;
    public static int mtrl_checkbox_button_icon_checked_unchecked = 2131231607;
    public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131231608;
    public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231609;
    public static int mtrl_checkbox_button_icon_unchecked_checked = 2131231610;
    public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231611;
    public static int mtrl_checkbox_button_unchecked_checked = 2131231612;
    public static int mtrl_dialog_background = 2131231613;
    public static int mtrl_dropdown_arrow = 2131231614;
    public static int mtrl_ic_arrow_drop_down = 2131231615;
    public static int mtrl_ic_arrow_drop_up = 2131231616;
    public static int mtrl_ic_cancel = 2131231617;
    public static int mtrl_ic_check_mark = 2131231618;
    public static int mtrl_ic_checkbox_checked = 2131231619;
    public static int mtrl_ic_checkbox_unchecked = 2131231620;
    public static int mtrl_ic_error = 2131231621;
    public static int mtrl_ic_indeterminate = 2131231622;
    public static int mtrl_navigation_bar_item_background = 2131231623;
    public static int mtrl_popupmenu_background = 2131231624;
    public static int mtrl_popupmenu_background_overlay = 2131231625;
    public static int mtrl_switch_thumb = 2131231626;
    public static int mtrl_switch_thumb_checked = 2131231627;
    public static int mtrl_switch_thumb_checked_pressed = 2131231628;
    public static int mtrl_switch_thumb_checked_unchecked = 2131231629;
    public static int mtrl_switch_thumb_pressed = 2131231630;
    public static int mtrl_switch_thumb_pressed_checked = 2131231631;
    public static int mtrl_switch_thumb_pressed_unchecked = 2131231632;
    public static int mtrl_switch_thumb_unchecked = 2131231633;
    public static int mtrl_switch_thumb_unchecked_checked = 2131231634;
    public static int mtrl_switch_thumb_unchecked_pressed = 2131231635;
    public static int mtrl_switch_track = 2131231636;
    public static int mtrl_switch_track_decoration = 2131231637;
    public static int mtrl_tabs_default_indicator = 2131231638;
    public static int navigation_empty_icon = 2131231639;
    /**
     * After navigation_empty_icon the value jumps from 2131231639 to 2131231643. This group of
     * eight then rises by one up to notification_icon_background at 2131231650.
     */
    public static int notification_action_background = 2131231643;
    public static int notification_bg = 2131231644;
    public static int notification_bg_low = 2131231645;
    public static int notification_bg_low_normal = 2131231646;
    public static int notification_bg_low_pressed = 2131231647;
    public static int notification_bg_normal = 2131231648;
    public static int notification_bg_normal_pressed = 2131231649;
    public static int notification_icon_background = 2131231650;

    /**
     * No field holds 2131231651, so this group of four runs from 2131231652 to 2131231655. A
     * lookup that scans these fields for 2131231651 finds no match and has to handle that case.
     */
    public static int notification_template_icon_bg = 2131231652;
    public static int notification_template_icon_low_bg = 2131231653;
    public static int notification_tile_bg = 2131231654;
    public static int notify_panel_notification_icon_bg = 2131231655;

    /**
     * This field stands alone between two wide gaps: it is 342 above
     * notify_panel_notification_icon_bg and 22 below tooltip_frame_dark.
     */
    public static int test_level_drawable = 2131231997;

    /**
     * The last two ids, 2131232019 and 2131232020, are consecutive. 2131232020 is the largest
     * value here and is still below Integer.MAX_VALUE of 2147483647, so every id fits in a
     * positive int. Subtracting one id from another gives at most 1160 and never overflows.
     */
    public static int tooltip_frame_dark = 2131232019;
    /**
     * Assigning a new value to any of these fields at run time would break the rising,
     * duplicate-free order the table keeps. For example, setting this field to 2131230860 would
     * make it equal to abc_ab_share_pack_mtrl_alpha, and a reverse lookup by value could then
     * return either name.
     */
    public static int tooltip_frame_light = 2131232020;

}
