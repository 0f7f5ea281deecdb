/*
 * Holds 160 named int values for layouts, one per public static field, grouped by name prefix and
 * listed in name order, with values that rise from 2131558400 to 2131559164 in that same order.
 * Nothing in the class computes or reads these values; other code reads a field by name to get its
 * number. The fields are assigned when the class is first initialized, which happens on the first
 * read of any of them. Because they are not final, they are not compile-time constants, so each
 * read fetches the value stored at that moment rather than a number fixed into the caller when it
 * was compiled.
 */
package app.ids;

/**
 * Declared abstract with no constructor of its own, so it cannot be instantiated directly and all
 * access goes through the static fields. A subclass could still be declared, but it would reach
 * these same static fields rather than get copies of them.
 */
public abstract class LayoutIds {
    /**
     * 2131558400 is the lowest value in the class, and the abc_ run climbs by exactly one per
     * field up to abc_tooltip at 2131558427, which makes 28 fields with no gap.
     */
    public static int abc_action_bar_title_item = 2131558400;
    public static int abc_action_bar_up_container = 2131558401;
    public static int abc_action_menu_item_layout = 2131558402;
    public static int abc_action_menu_layout = 2131558403;
    public static int abc_action_mode_bar = 2131558404;
    public static int abc_action_mode_close_item_material = 2131558405;
    public static int abc_activity_chooser_view = 2131558406;
    public static int abc_activity_chooser_view_list_item = 2131558407;
    public static int abc_alert_dialog_button_bar_material = 2131558408;
    public static int abc_alert_dialog_material = 2131558409;
    public static int abc_alert_dialog_title_material = 2131558410;
    public static int abc_cascading_menu_item_layout = 2131558411;
    public static int abc_dialog_title_material = 2131558412;
    public static int abc_expanded_menu_layout = 2131558413;
    public static int abc_list_menu_item_checkbox = 2131558414;
    public static int abc_list_menu_item_icon = 2131558415;
    public static int abc_list_menu_item_layout = 2131558416;
    public static int abc_list_menu_item_radio = 2131558417;
    public static int abc_popup_menu_header_item_layout = 2131558418;
    public static int abc_popup_menu_item_layout = 2131558419;
    public static int abc_screen_content_include = 2131558420;
    public static int abc_screen_simple = 2131558421;
    public static int abc_screen_simple_overlay_action_mode = 2131558422;
    public static int abc_screen_toolbar = 2131558423;
    public static int abc_search_dropdown_item_icons_2line = 2131558424;
    public static int abc_search_view = 2131558425;
    public static int abc_select_dialog_material = 2131558426;
    public static int abc_tooltip = 2131558427;
    /**
     * Values jump here: abc_tooltip is 2131558427 and this field is 2131558449, so the 21 numbers
     * between them name no field in this class, and searching these fields for one of them finds
     * nothing.
     */
    public static int bga_banner_item_image = 2131558449;
    public static int brvah_quick_view_load_more = 2131558454;
    public static int common_rabbit_loading_dialog = 2131558465;
    public static int common_simple_dialog = 2131558466;
    public static int common_simple_dialog_content = 2131558467;
    /**
     * custom_dialog at 2131558495 follows common_simple_dialog_content at 2131558467, skipping 27
     * numbers. Gaps like this one sit between most prefix groups below, while values inside a
     * group are usually consecutive.
     */
    public static int custom_dialog = 2131558495;
    /**
     * The design_ run holds 15 consecutive values, from 2131558497 to 2131558511.
     */
    public static int design_bottom_navigation_item = 2131558497;
    public static int design_bottom_sheet_dialog = 2131558498;
    public static int design_layout_snackbar = 2131558499;
    public static int design_layout_snackbar_include = 2131558500;
    public static int design_layout_tab_icon = 2131558501;
    public static int design_layout_tab_text = 2131558502;
    public static int design_menu_item_action_area = 2131558503;
    public static int design_navigation_item = 2131558504;
    public static int design_navigation_item_header = 2131558505;
    public static int design_navigation_item_separator = 2131558506;
    public static int design_navigation_item_subheader = 2131558507;
    public static int design_navigation_menu = 2131558508;
    public static int design_navigation_menu_item = 2131558509;
    public static int design_text_input_end_icon = 2131558510;
    public static int design_text_input_start_icon = 2131558511;
    /**
     * dialog_energy_bottom at 2131558517 lies 6 above design_text_input_start_icon, and
     * efficiency_banner lies 26 above this field.
     */
    public static int dialog_energy_bottom = 2131558517;
    /**
     * The efficiency_ run holds 33 consecutive values, from 2131558543 to 2131558575.
     * empty_loading continues straight on at 2131558576, so the step of one carries across the
     * change of prefix, and the energy_ fields carry it further to 2131558580.
     */
    public static int efficiency_banner = 2131558543;
    public static int efficiency_banner_big = 2131558544;
    public static int efficiency_banner_countdown = 2131558545;
    public static int efficiency_banner_item = 2131558546;
    public static int efficiency_daily_pick_big_item = 2131558547;
    public static int efficiency_daily_pick_item = 2131558548;
    public static int efficiency_evranor = 2131558549;
    public static int efficiency_evranor_top = 2131558550;
    public static int efficiency_event = 2131558551;
    public static int efficiency_fragment = 2131558552;
    public static int efficiency_goods_flow = 2131558553;
    public static int efficiency_goods_flow_item = 2131558554;
    public static int efficiency_login_remind = 2131558555;
    public static int efficiency_menu = 2131558556;
    public static int efficiency_menu_item = 2131558557;
    public static int efficiency_merge_icon_text = 2131558558;
    public static int efficiency_multiple_spu = 2131558559;
    public static int efficiency_multiple_spu_big_item = 2131558560;
    public static int efficiency_multiple_spu_normal_item = 2131558561;
    public static int efficiency_multiple_spu_two_item = 2131558562;
    public static int efficiency_new_product = 2131558563;
    public static int efficiency_new_product_item = 2131558564;
    public static int efficiency_offcial_intros = 2131558565;
    public static int efficiency_pager_navigator_layout = 2131558566;
    public static int efficiency_pager_navigator_layout_no_scroll = 2131558567;
    public static int efficiency_recommend_img_item = 2131558568;
    public static int efficiency_recommend_title = 2131558569;
    public static int efficiency_recommend_video_item = 2131558570;
    public static int efficiency_recommended_item = 2131558571;
    public static int efficiency_spu_custom = 2131558572;
    public static int efficiency_unknown = 2131558573;
    public static int efficiency_week = 2131558574;
    public static int efficiency_week_item = 2131558575;
    public static int empty_loading = 2131558576;
    public static int empty_loading_toast_layout = 2131558577;
    public static int energy_and_durability_layout = 2131558578;
    public static int energy_item = 2131558579;
    public static int energy_label_view = 2131558580;
    /**
     * item_efficiency_menu, at 2131558675, is 95 above energy_label_view's 2131558580. Its name
     * shares the word efficiency with the run above, but its value sits where the item_ prefix
     * falls in name order, not beside that run.
     */
    public static int item_efficiency_menu = 2131558675;
    public static int load_more_view = 2131558709;
    public static int market_lab_total = 2131558715;
    /**
     * market_lab_total at 2131558715 is directly followed by the material_ run, which holds 14
     * consecutive values from 2131558716 to 2131558729.
     */
    public static int material_chip_input_combo = 2131558716;
    public static int material_clock_display = 2131558717;
    public static int material_clock_display_divider = 2131558718;
    public static int material_clock_period_toggle = 2131558719;
    public static int material_clock_period_toggle_land = 2131558720;
    public static int material_clockface_textview = 2131558721;
    public static int material_clockface_view = 2131558722;
    public static int material_radial_view_group = 2131558723;
    public static int material_textinput_timepicker = 2131558724;
    public static int material_time_chip = 2131558725;
    public static int material_time_input = 2131558726;
    public static int material_timepicker = 2131558727;
    public static int material_timepicker_dialog = 2131558728;
    public static int material_timepicker_textinput_display = 2131558729;
    /**
     * mtrl_alert_dialog at 2131558874 comes 145 after material_timepicker_textinput_display at
     * 2131558729. Only the jump before pop_adapter_common_item is wider in this class.
     */
    public static int mtrl_alert_dialog = 2131558874;
    public static int mtrl_alert_dialog_actions = 2131558875;
    public static int mtrl_alert_dialog_title = 2131558876;
    public static int mtrl_alert_select_dialog_item = 2131558877;
    public static int mtrl_alert_select_dialog_multichoice = 2131558878;
    public static int mtrl_alert_select_dialog_singlechoice = 2131558879;
    /**
     * 2131558880 is skipped between mtrl_alert_select_dialog_singlechoice and mtrl_calendar_day, a
     * gap of one inside a single prefix group, so consecutive names do not promise consecutive
     * values.
     */
    public static int mtrl_calendar_day = 2131558881;
    public static int mtrl_calendar_day_of_week = 2131558882;
    public static int mtrl_calendar_days_of_week = 2131558883;
    public static int mtrl_calendar_horizontal = 2131558884;
    public static int mtrl_calendar_month = 2131558885;
    public static int mtrl_calendar_month_labeled = 2131558886;
    public static int mtrl_calendar_month_navigation = 2131558887;
    public static int mtrl_calendar_months = 2131558888;
    public static int mtrl_calendar_vertical = 2131558889;
    public static int mtrl_calendar_year = 2131558890;
    public static int mtrl_layout_snackbar = 2131558891;
    public static int mtrl_layout_snackbar_include = 2131558892;
    public static int mtrl_navigation_rail_item = 2131558893;
    public static int mtrl_picker_actions = 2131558894;
    public static int mtrl_picker_dialog = 2131558895;
    public static int mtrl_picker_fullscreen = 2131558896;
    public static int mtrl_picker_header_dialog = 2131558897;
    public static int mtrl_picker_header_fullscreen = 2131558898;
    public static int mtrl_picker_header_selection_text = 2131558899;
    public static int mtrl_picker_header_title_text = 2131558900;
    public static int mtrl_picker_header_toggle = 2131558901;
    public static int mtrl_picker_text_input_date = 2131558902;
    public static int mtrl_picker_text_input_date_range = 2131558903;
    /**
     * The notification_ run holds 15 consecutive values, from 2131558906 to 2131558920, two above
     * the last mtrl_picker_ value.
     */
    public static int notification_action = 2131558906;
    public static int notification_action_tombstone = 2131558907;
    public static int notification_media_action = 2131558908;
    public static int notification_media_cancel_action = 2131558909;
    public static int notification_template_big_media = 2131558910;
    public static int notification_template_big_media_custom = 2131558911;
    public static int notification_template_big_media_narrow = 2131558912;
    public static int notification_template_big_media_narrow_custom = 2131558913;
    public static int notification_template_custom_big = 2131558914;
    public static int notification_template_icon_group = 2131558915;
    public static int notification_template_lines_media = 2131558916;
    public static int notification_template_media = 2131558917;
    public static int notification_template_media_custom = 2131558918;
    public static int notification_template_part_chronometer = 2131558919;
    public static int notification_template_part_time = 2131558920;
    /**
     * pop_adapter_common_item at 2131559120 is 200 above notification_template_part_time, the
     * largest jump in this class.
     */
    public static int pop_adapter_common_item = 2131559120;
    public static int pop_common = 2131559121;
    public static int select_dialog_item_material = 2131559144;
    public static int select_dialog_multichoice_material = 2131559145;
    public static int select_dialog_singlechoice_material = 2131559146;
    /**
     * support_simple_spinner_dropdown_item at 2131559151 is followed directly by the two
     * tab_daily_pick values at 2131559152 and 2131559153, after which title_bar_layout skips ahead
     * to 2131559161.
     */
    public static int support_simple_spinner_dropdown_item = 2131559151;
    public static int tab_daily_pick = 2131559152;
    public static int tab_daily_pick_count_down = 2131559153;
    public static int title_bar_layout = 2131559161;
    public static int toast_layout_daily_pick_dack_bg = 2131559162;
    /**
     * widget_empty, at 2131559164, is the highest value here, with 2131559163 skipped just before
     * it. It is still below the lowest StringIds value, 2131886080, so no number appears in both
     * classes.
     */
    public static int widget_empty = 2131559164;
}
