/*
 * Holds a fixed table of int identifiers, one per named layout entry, read by other code as
 * LayoutRes.<name>. Each value is set by its field initializer when the class is initialized, and
 * the values rise strictly in declaration order, so no two fields share one. The fields are static
 * but not final, so they are not compile-time constants: every read loads the field at run time,
 * and an assignment anywhere changes what all later readers see.
 */
package app.resources;

/**
 * Abstract with no abstract members and no methods, so it cannot be instantiated with new; every
 * member is static and callers need no instance.
 */
public abstract class LayoutRes {
    /**
     * Starts a run of 28 consecutive values, 2131558400 here through 2131558427 for abc_tooltip,
     * one per field in name order.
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
     * The run breaks here: abc_tooltip is 2131558427 but this field is 2131558454. Adding 1 to one
     * identifier does not give the next field, so each identifier must be read by name, never
     * computed from a neighbour.
     */
    public static int brvah_quick_view_load_more = 2131558454;
    public static int common_rabbit_loading_dialog = 2131558465;
    public static int common_simple_dialog = 2131558466;
    public static int common_simple_dialog_content = 2131558467;
    /**
     * custom_dialog is 2131558495, then the design_ fields run 2131558497 through 2131558511,
     * fifteen consecutive values for fifteen fields.
     */
    public static int custom_dialog = 2131558495;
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
    public static int dialog_energy_bottom = 2131558517;
    public static int efficiency_pager_navigator_layout = 2131558566;
    public static int efficiency_pager_navigator_layout_no_scroll = 2131558567;
    public static int empty_loading = 2131558576;
    public static int energy_and_durability_layout = 2131558578;
    public static int energy_item = 2131558579;
    public static int energy_label_view = 2131558580;
    /**
     * The _v_4_1 names are used as they stand. The six item_category fields below take consecutive
     * values 2131558665 through 2131558670.
     */
    public static int fragment_category_child_v_4_1 = 2131558592;
    public static int item_category_4_1 = 2131558665;
    public static int item_category_foot_item_4_1 = 2131558666;
    public static int item_category_goods_common_v_4_1 = 2131558667;
    public static int item_category_goods_phone_v_4_1 = 2131558668;
    public static int item_category_tab_level_2_v_4_1 = 2131558669;
    public static int item_category_tab_level_3_v_4_1 = 2131558670;
    public static int market_lab_total = 2131558715;
    public static int material_chip_input_combo = 2131558716;
    public static int material_clock_display = 2131558717;
    /**
     * StringRes declares a field with this same name holding 2131886468, so the class qualifier
     * decides which identifier a caller gets. Wildcard static imports of both classes make the
     * bare name ambiguous, and a use of it fails to compile.
     */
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
     * Six alert-dialog values 2131558874 through 2131558879, then the calendar and picker fields
     * resume at 2131558881, so 2131558880 belongs to no field here.
     */
    public static int mtrl_alert_dialog = 2131558874;
    public static int mtrl_alert_dialog_actions = 2131558875;
    public static int mtrl_alert_dialog_title = 2131558876;
    public static int mtrl_alert_select_dialog_item = 2131558877;
    public static int mtrl_alert_select_dialog_multichoice = 2131558878;
    public static int mtrl_alert_select_dialog_singlechoice = 2131558879;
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
     * Fifteen consecutive values, 2131558906 through 2131558920, in the same order as the field
     * names.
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
    public static int pop_adapter_common_item = 2131559120;
    public static int pop_common = 2131559121;
    public static int select_dialog_item_material = 2131559144;
    public static int select_dialog_multichoice_material = 2131559145;
    public static int select_dialog_singlechoice_material = 2131559146;
    public static int support_simple_spinner_dropdown_item = 2131559151;
    public static int title_bar_layout = 2131559161;
    /**
     * The largest value in this class. It is still below the smallest StringRes value, 2131886080,
     * so a layout identifier never equals a string identifier.
     */
    public static int widget_empty = 2131559164;
}
