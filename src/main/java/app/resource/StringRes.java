/*
 * Holds 256 named int values as public static fields, each assigned once at class initialization
 * and read by callers as StringRes.name. The class has no methods, and nothing here turns a value
 * into anything else. The values rise strictly in declaration order from 2131886080 to 2131888005,
 * so no two names in the class share an int. Some names also appear in LayoutRes, but the two
 * classes' ranges do not overlap, so a value from either class cannot equal one from the other.
 * The fields are not final, so they are read at run time and any assignment is seen by all later
 * readers.
 */
package app.resource;

/**
 * Like LayoutRes, the class is abstract with no abstract members, so it can be extended but not
 * instantiated. A subclass that declares a field with the same name hides the field here instead
 * of replacing it, and StringRes.name still reads the original.
 */
public abstract class StringRes {
    /**
     * The first 28 fields, ending at about, run without gaps from 2131886080 to 2131886107.
     * Subtracting 2131886080 gives positions 0 to 27 within this run.
     */
    public static int abc_action_bar_home_description = 2131886080;
    public static int abc_action_bar_up_description = 2131886081;
    public static int abc_action_menu_overflow_description = 2131886082;
    public static int abc_action_mode_done = 2131886083;
    public static int abc_activity_chooser_view_see_all = 2131886084;
    public static int abc_activitychooserview_choose_application = 2131886085;
    public static int abc_capital_off = 2131886086;
    public static int abc_capital_on = 2131886087;
    public static int abc_menu_alt_shortcut_label = 2131886088;
    public static int abc_menu_ctrl_shortcut_label = 2131886089;
    public static int abc_menu_delete_shortcut_label = 2131886090;
    public static int abc_menu_enter_shortcut_label = 2131886091;
    public static int abc_menu_function_shortcut_label = 2131886092;
    public static int abc_menu_meta_shortcut_label = 2131886093;
    public static int abc_menu_shift_shortcut_label = 2131886094;
    public static int abc_menu_space_shortcut_label = 2131886095;
    public static int abc_menu_sym_shortcut_label = 2131886096;
    public static int abc_prepend_shortcut_label = 2131886097;
    public static int abc_search_hint = 2131886098;
    public static int abc_searchview_description_clear = 2131886099;
    public static int abc_searchview_description_query = 2131886100;
    public static int abc_searchview_description_search = 2131886101;
    public static int abc_searchview_description_submit = 2131886102;
    public static int abc_searchview_description_voice = 2131886103;
    public static int abc_shareactionprovider_share_with = 2131886104;
    public static int abc_shareactionprovider_share_with_application = 2131886105;
    public static int abc_toolbar_collapse_description = 2131886106;
    public static int about = 2131886107;
    /**
     * This value jumps 65 past about (2131886107 to 2131886172). 2131886172 to 2131886174 are
     * consecutive; then no field holds 2131886175, and the four autologin_ names take 2131886176
     * to 2131886179.
     */
    public static int app_name = 2131886172;
    public static int appbar_scrolling_view_behavior = 2131886173;
    public static int auth_error = 2131886174;
    public static int autologin_ask_cancel = 2131886176;
    public static int autologin_ask_ok = 2131886177;
    public static int autologin_summary = 2131886178;
    public static int autologin_title = 2131886179;
    public static int bottom_sheet_behavior = 2131886195;
    public static int bottomsheet_action_expand_halfway = 2131886198;
    public static int brvah_app_name = 2131886201;
    public static int brvah_load_end = 2131886203;
    public static int brvah_load_failed = 2131886204;
    public static int brvah_loading = 2131886205;
    public static int cart_title = 2131886214;
    public static int character_counter_content_description = 2131886217;
    public static int character_counter_overflowed_content_description = 2131886218;
    public static int character_counter_pattern = 2131886219;
    public static int check_network = 2131886220;
    public static int clear_text_end_icon_content_description = 2131886221;
    /**
     * This field, at 2131886267, is declared before data_error at 2131886268, so declaration order
     * here follows value, not spelling. A new field placed by name could break the rising order,
     * though no code in this class relies on that order.
     */
    public static int evranor_learn_more = 2131886267;
    public static int data_error = 2131886268;
    public static int dialog_login_content = 2131886273;
    public static int dialog_login_left = 2131886274;
    public static int dialog_login_right = 2131886275;
    public static int dialog_login_title = 2131886276;
    /**
     * The 14 dialog_permission_apply_ names take consecutive values from 2131886277 to 2131886290.
     * Each desc and title pair sits on neighbouring ints, for example camera desc at 2131886280
     * and camera title at 2131886281.
     */
    public static int dialog_permission_apply_account_desc = 2131886277;
    public static int dialog_permission_apply_account_title = 2131886278;
    public static int dialog_permission_apply_agree = 2131886279;
    public static int dialog_permission_apply_camera_desc = 2131886280;
    public static int dialog_permission_apply_camera_title = 2131886281;
    public static int dialog_permission_apply_disagree = 2131886282;
    public static int dialog_permission_apply_goto_settings = 2131886283;
    public static int dialog_permission_apply_location_desc = 2131886284;
    public static int dialog_permission_apply_location_title = 2131886285;
    public static int dialog_permission_apply_microphone_state_desc = 2131886286;
    public static int dialog_permission_apply_microphone_title = 2131886287;
    public static int dialog_permission_apply_storage_desc = 2131886288;
    public static int dialog_permission_apply_storage_title = 2131886289;
    public static int dialog_permission_apply_title = 2131886290;
    public static int early_bird_price = 2131886292;
    /**
     * The eight countdown fields run from 2131886293 to 2131886300, with the singular name of each
     * unit followed by its plural. Counting day as k = 0 through second as k = 3, the singular is
     * 2131886293 + 2k and the plural is one more; for k = 3 that gives 2131886299 and 2131886300.
     */
    public static int efficiency_banner_countdown_day = 2131886293;
    public static int efficiency_banner_countdown_days = 2131886294;
    public static int efficiency_banner_countdown_hour = 2131886295;
    public static int efficiency_banner_countdown_hours = 2131886296;
    public static int efficiency_banner_countdown_minute = 2131886297;
    public static int efficiency_banner_countdown_minutes = 2131886298;
    public static int efficiency_banner_countdown_second = 2131886299;
    public static int efficiency_banner_countdown_seconds = 2131886300;
    public static int error_icon_content_description = 2131886304;
    public static int explain_contact_permission = 2131886361;
    public static int explain_location_service = 2131886362;
    public static int exposed_dropdown_menu_content_description = 2131886363;
    public static int fab_transformation_scrim_behavior = 2131886364;
    public static int fab_transformation_sheet_behavior = 2131886365;
    public static int goods_sku_out_of_stock = 2131886412;
    public static int hide_bottom_view_on_scroll_behavior = 2131886422;
    public static int icon_content_description = 2131886426;
    public static int item_view_role_description = 2131886428;
    public static int kefu_sid = 2131886430;
    public static int local_facebook_url = 2131886441;
    public static int login_remind = 2131886446;
    public static int login_system_failed = 2131886447;
    public static int main_category = 2131886467;
    /**
     * The same simple name exists in LayoutRes with 2131558718, while this field holds 2131886468.
     * The two stay apart only through their class qualifier. If both are statically imported and
     * the plain name is used, the compiler rejects the use as ambiguous.
     */
    public static int material_clock_display_divider = 2131886468;
    public static int material_clock_toggle_content_description = 2131886469;
    public static int material_hour_selection = 2131886471;
    public static int material_hour_suffix = 2131886472;
    public static int material_minute_selection = 2131886473;
    public static int material_minute_suffix = 2131886474;
    public static int material_motion_easing_accelerated = 2131886475;
    public static int material_motion_easing_decelerated = 2131886476;
    public static int material_motion_easing_emphasized = 2131886477;
    public static int material_motion_easing_linear = 2131886478;
    public static int material_motion_easing_standard = 2131886479;
    public static int material_slider_range_end = 2131886480;
    public static int material_slider_range_start = 2131886481;
    public static int material_timepicker_am = 2131886483;
    public static int material_timepicker_clock_mode_description = 2131886484;
    public static int material_timepicker_hour = 2131886485;
    public static int material_timepicker_minute = 2131886486;
    public static int material_timepicker_pm = 2131886487;
    public static int material_timepicker_select_time = 2131886488;
    public static int material_timepicker_text_input_mode_description = 2131886489;
    /**
     * The 34 names from here through mistore_accessibility_user_header_img run on consecutive
     * values, 2131886494 to 2131886527. The singular and plural time names within the run are
     * adjacent, such as hour at 2131886506 and hours at 2131886507.
     */
    public static int mistore_accessibility_back = 2131886494;
    public static int mistore_accessibility_cartv3_exchange = 2131886495;
    public static int mistore_accessibility_cartv3_select_all = 2131886496;
    public static int mistore_accessibility_cartv3_service_info_collapsed = 2131886497;
    public static int mistore_accessibility_cartv3_service_info_expanded = 2131886498;
    public static int mistore_accessibility_category_detail = 2131886499;
    public static int mistore_accessibility_category_menu = 2131886500;
    public static int mistore_accessibility_close = 2131886501;
    public static int mistore_accessibility_cut = 2131886502;
    public static int mistore_accessibility_daily_pick_title = 2131886503;
    public static int mistore_accessibility_delete = 2131886504;
    public static int mistore_accessibility_detail = 2131886505;
    public static int mistore_accessibility_hour = 2131886506;
    public static int mistore_accessibility_hours = 2131886507;
    public static int mistore_accessibility_marketing_price = 2131886508;
    public static int mistore_accessibility_minute = 2131886509;
    public static int mistore_accessibility_minutes = 2131886510;
    public static int mistore_accessibility_more = 2131886511;
    public static int mistore_accessibility_new_message = 2131886512;
    public static int mistore_accessibility_not_subscribed = 2131886513;
    public static int mistore_accessibility_page_description = 2131886514;
    public static int mistore_accessibility_page_img = 2131886515;
    public static int mistore_accessibility_page_indicator = 2131886516;
    public static int mistore_accessibility_page_next = 2131886517;
    public static int mistore_accessibility_page_previous = 2131886518;
    public static int mistore_accessibility_pop_up_window = 2131886519;
    public static int mistore_accessibility_search = 2131886520;
    public static int mistore_accessibility_second = 2131886521;
    public static int mistore_accessibility_seconds = 2131886522;
    public static int mistore_accessibility_selected_date = 2131886523;
    public static int mistore_accessibility_subscribed = 2131886524;
    public static int mistore_accessibility_switch_status_off = 2131886525;
    public static int mistore_accessibility_switch_status_on = 2131886526;
    public static int mistore_accessibility_user_header_img = 2131886527;
    public static int mistore_account_sid = 2131886528;
    public static int mistore_account_sid_test = 2131886529;
    public static int mistore_search_shading = 2131886530;
    public static int more_loading = 2131886533;
    /**
     * This value is 8 above more_loading at 2131886533. The following field is a further 12 up, at
     * 2131886553.
     */
    public static int mtrl_badge_numberless_content_description = 2131886541;
    public static int mtrl_chip_close_icon_content_description = 2131886553;
    public static int mtrl_exceed_max_badge_number_content_description = 2131886554;
    public static int mtrl_exceed_max_badge_number_suffix = 2131886555;
    /**
     * Among the mtrl_picker_ names, no field holds 2131886558, 2131886560, 2131886567, 2131886572,
     * 2131886581 or 2131886588. Stepping by one from 2131886556 therefore reaches ints that no
     * name here maps to.
     */
    public static int mtrl_picker_a11y_next_month = 2131886556;
    public static int mtrl_picker_a11y_prev_month = 2131886557;
    public static int mtrl_picker_announce_current_selection = 2131886559;
    public static int mtrl_picker_cancel = 2131886561;
    public static int mtrl_picker_confirm = 2131886562;
    public static int mtrl_picker_date_header_selected = 2131886563;
    public static int mtrl_picker_date_header_title = 2131886564;
    public static int mtrl_picker_date_header_unselected = 2131886565;
    public static int mtrl_picker_day_of_week_column_header = 2131886566;
    public static int mtrl_picker_invalid_format = 2131886568;
    public static int mtrl_picker_invalid_format_example = 2131886569;
    public static int mtrl_picker_invalid_format_use = 2131886570;
    public static int mtrl_picker_invalid_range = 2131886571;
    public static int mtrl_picker_navigate_to_year_description = 2131886573;
    public static int mtrl_picker_out_of_range = 2131886574;
    public static int mtrl_picker_range_header_only_end_selected = 2131886575;
    public static int mtrl_picker_range_header_only_start_selected = 2131886576;
    public static int mtrl_picker_range_header_selected = 2131886577;
    public static int mtrl_picker_range_header_title = 2131886578;
    public static int mtrl_picker_range_header_unselected = 2131886579;
    public static int mtrl_picker_save = 2131886580;
    public static int mtrl_picker_text_input_date_hint = 2131886582;
    public static int mtrl_picker_text_input_date_range_end_hint = 2131886583;
    public static int mtrl_picker_text_input_date_range_start_hint = 2131886584;
    public static int mtrl_picker_text_input_day_abbr = 2131886585;
    public static int mtrl_picker_text_input_month_abbr = 2131886586;
    public static int mtrl_picker_text_input_year_abbr = 2131886587;
    public static int mtrl_picker_toggle_to_calendar_input_mode = 2131886589;
    public static int mtrl_picker_toggle_to_day_selection = 2131886590;
    public static int mtrl_picker_toggle_to_text_input_mode = 2131886591;
    public static int mtrl_picker_toggle_to_year_selection = 2131886592;
    public static int network_error_title = 2131886604;
    /**
     * 2131886605, between network_error_title at 2131886604 and this field at 2131886606, belongs
     * to no field.
     */
    public static int network_unavaliable = 2131886606;
    public static int new_network_error_title = 2131886607;
    public static int order_view_download_check = 2131886611;
    public static int order_view_download_content = 2131886612;
    public static int order_view_download_download = 2131886613;
    public static int order_view_download_tips = 2131886614;
    public static int order_view_download_title = 2131886615;
    /**
     * This value is 105 above order_view_download_title at 2131886615.
     */
    public static int password_toggle_content_description = 2131886720;
    public static int path_password_eye = 2131886721;
    public static int path_password_eye_mask_strike_through = 2131886722;
    public static int path_password_eye_mask_visible = 2131886723;
    public static int path_password_strike_through = 2131886724;
    public static int product_list_load_view_mo_more_data = 2131886729;
    public static int pull_to_refresh_header_secondary = 2131886734;
    public static int pull_to_refresh_loading = 2131886735;
    public static int pull_to_refresh_pull_label = 2131886736;
    public static int pull_to_refresh_refreshed = 2131886737;
    public static int pull_to_refresh_refreshed_failed = 2131886738;
    public static int pull_to_refresh_refreshing_label = 2131886739;
    public static int pull_to_refresh_release_label = 2131886740;
    public static int sdk_upgraded = 2131886762;
    public static int search_menu_title = 2131886763;
    public static int service_unavailiable = 2131886775;
    /**
     * The 12 srl_ names take consecutive values from 2131886784 to 2131886795, so
     * srl_content_empty + n reaches each later srl_ field for n from 0 to 11.
     */
    public static int srl_content_empty = 2131886784;
    public static int srl_footer_failed = 2131886785;
    public static int srl_footer_finish = 2131886786;
    public static int srl_footer_nothing = 2131886787;
    public static int srl_footer_pulling = 2131886788;
    public static int srl_footer_release = 2131886789;
    public static int srl_header_finish = 2131886790;
    public static int srl_header_pulling = 2131886791;
    public static int srl_header_release = 2131886792;
    public static int srl_header_secondary = 2131886793;
    public static int srl_header_update = 2131886794;
    public static int srl_refreshing = 2131886795;
    public static int status_bar_notification_info_overflow = 2131886815;
    public static int storage_permission_error = 2131886816;
    /**
     * The 18 store_ names from here through store_shop_locatin form one unbroken run, 2131886817
     * to 2131886834.
     */
    public static int store_daily_pick_all_day = 2131886817;
    public static int store_daily_pick_buy_now = 2131886818;
    public static int store_daily_pick_coming_soon = 2131886819;
    public static int store_daily_pick_dialog_confirm = 2131886820;
    public static int store_daily_pick_dialog_msg = 2131886821;
    public static int store_daily_pick_dialog_not_now = 2131886822;
    public static int store_daily_pick_ends_in = 2131886823;
    public static int store_daily_pick_finished = 2131886824;
    public static int store_daily_pick_followed = 2131886825;
    public static int store_daily_pick_learn_more = 2131886826;
    public static int store_daily_pick_prompt_cancelled = 2131886827;
    public static int store_daily_pick_remind_me = 2131886828;
    public static int store_daily_pick_set_prompt_successfully = 2131886829;
    public static int store_daily_pick_today = 2131886830;
    public static int store_goods_from = 2131886831;
    public static int store_goods_new = 2131886832;
    public static int store_menu_all_products = 2131886833;
    public static int store_shop_locatin = 2131886834;
    /**
     * This value is 1118 above store_shop_locatin (2131886834 to 2131887952), the largest step
     * between neighbours in the class.
     */
    public static int tips_mi_account_login = 2131887952;
    public static int try_again = 2131887958;
    public static int webview_tips_download_failed = 2131887984;
    public static int webview_tips_download_success = 2131887985;
    public static int webview_tips_upload_data_lost = 2131887986;
    public static int webview_tips_upload_data_lost_custom = 2131887987;
    public static int webview_tips_uploaing = 2131887988;
    /**
     * The six numbered fields hold consecutive values, so the field numbered n, for n from 0 to 5,
     * equals 2131887997 + n. Nothing enforces this, and assigning to any one of them breaks the
     * pattern. The run passes from 2131887999 to 2131888000 without a break and continues through
     * the three fields that follow.
     */
    public static int wv_ssl_error_0 = 2131887997;
    public static int wv_ssl_error_1 = 2131887998;
    public static int wv_ssl_error_2 = 2131887999;
    public static int wv_ssl_error_3 = 2131888000;
    public static int wv_ssl_error_4 = 2131888001;
    public static int wv_ssl_error_5 = 2131888002;
    public static int wv_ssl_error_continue = 2131888003;
    public static int wv_ssl_error_go_back = 2131888004;
    /**
     * This is the highest value in the class, 1925 above abc_action_bar_home_description at
     * 2131886080. Only 256 names fall in that span, so most ints in it match no field here.
     */
    public static int wv_ssl_error_tip = 2131888005;
}
