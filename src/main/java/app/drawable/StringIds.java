/*
 * Binds names to int ids in one table of public static fields that other code reads directly as
 * StringIds.name, grouped by name prefix. The values rise strictly from 2131886080 at the top to
 * 2131888005 at wv_ssl_error_tip, with jumps between groups, and only the last field breaks that
 * order. Every value is distinct, so an id read back from any field matches exactly one name here.
 * The class has no methods and keeps no state besides these fields.
 */
package app.drawable;

/**
 * Being abstract, the class cannot be created with new, so its members are reached only through
 * the class name. The fields are static but not final, so they are not compile-time constants.
 * They cannot serve as switch case labels or annotation values, and they get their values when the
 * class is first initialized. Any code can overwrite one at run time, and every reader in the same
 * class loader then sees the new value.
 */
public abstract class StringIds {
    /**
     * The abc_ group runs without gaps from 2131886080 to 2131886106, one value per field in the
     * order listed, so abc_search_hint at 2131886098 lies 18 above
     * abc_action_bar_home_description.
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
    /**
     * about ends the first run at 2131886107; the next field jumps to 2131886144, and no field
     * here holds any of the 36 values in between.
     */
    public static int about = 2131886107;
    /**
     * The api_secret_ fields hold only int ids, not the text their names mention. The 28 fields
     * take consecutive values from 2131886144 to 2131886171, one per two-letter suffix in
     * alphabetical order, so api_secret_jp at 2131886155 is api_secret_be plus 11.
     */
    public static int api_secret_be = 2131886144;
    public static int api_secret_cl = 2131886145;
    public static int api_secret_co = 2131886146;
    public static int api_secret_cz = 2131886147;
    public static int api_secret_de = 2131886148;
    public static int api_secret_es = 2131886149;
    public static int api_secret_fr = 2131886150;
    public static int api_secret_hk = 2131886151;
    public static int api_secret_id = 2131886152;
    public static int api_secret_in = 2131886153;
    public static int api_secret_it = 2131886154;
    public static int api_secret_jp = 2131886155;
    public static int api_secret_kr = 2131886156;
    public static int api_secret_kz = 2131886157;
    public static int api_secret_mx = 2131886158;
    public static int api_secret_my = 2131886159;
    public static int api_secret_nl = 2131886160;
    public static int api_secret_pe = 2131886161;
    public static int api_secret_pl = 2131886162;
    public static int api_secret_ro = 2131886163;
    public static int api_secret_ru = 2131886164;
    public static int api_secret_se = 2131886165;
    public static int api_secret_sg = 2131886166;
    public static int api_secret_th = 2131886167;
    public static int api_secret_tr = 2131886168;
    public static int api_secret_tw = 2131886169;
    public static int api_secret_uk = 2131886170;
    public static int api_secret_vn = 2131886171;
    /**
     * From app_name on, values keep rising but skip numbers between small groups, for example from
     * 2131886174 to 2131886176 after auth_error, so neighbouring fields cannot be assumed to
     * differ by one.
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
    /**
     * The brvah_ fields skip 2131886202, so brvah_load_end is brvah_app_name plus 2, not plus 1.
     */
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
     * Fields are ordered by value rather than by name: evranor_learn_more at 2131886267 comes
     * before data_error at 2131886268 although its name sorts later.
     */
    public static int evranor_learn_more = 2131886267;
    public static int data_error = 2131886268;
    public static int dialog_login_content = 2131886273;
    public static int dialog_login_left = 2131886274;
    public static int dialog_login_right = 2131886275;
    public static int dialog_login_title = 2131886276;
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
     * Each countdown unit appears as a singular and a plural field with adjacent values, the
     * plural one higher by one, as with day at 2131886293 and days at 2131886294.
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
    /**
     * The firebase_app_id_ fields use the same 28 suffixes, in the same order, as the api_secret_
     * group, running from 2131886373 to 2131886400. For any suffix the two ids therefore differ by
     * 229: firebase_app_id_jp is 2131886155 plus 229, giving 2131886384.
     */
    public static int firebase_app_id_be = 2131886373;
    public static int firebase_app_id_cl = 2131886374;
    public static int firebase_app_id_co = 2131886375;
    public static int firebase_app_id_cz = 2131886376;
    public static int firebase_app_id_de = 2131886377;
    public static int firebase_app_id_es = 2131886378;
    public static int firebase_app_id_fr = 2131886379;
    public static int firebase_app_id_hk = 2131886380;
    public static int firebase_app_id_id = 2131886381;
    public static int firebase_app_id_in = 2131886382;
    public static int firebase_app_id_it = 2131886383;
    public static int firebase_app_id_jp = 2131886384;
    public static int firebase_app_id_kr = 2131886385;
    public static int firebase_app_id_kz = 2131886386;
    public static int firebase_app_id_mx = 2131886387;
    public static int firebase_app_id_my = 2131886388;
    public static int firebase_app_id_nl = 2131886389;
    public static int firebase_app_id_pe = 2131886390;
    public static int firebase_app_id_pl = 2131886391;
    public static int firebase_app_id_ro = 2131886392;
    public static int firebase_app_id_ru = 2131886393;
    public static int firebase_app_id_se = 2131886394;
    public static int firebase_app_id_sg = 2131886395;
    public static int firebase_app_id_th = 2131886396;
    public static int firebase_app_id_tr = 2131886397;
    public static int firebase_app_id_tw = 2131886398;
    public static int firebase_app_id_uk = 2131886399;
    public static int firebase_app_id_vn = 2131886400;
    /**
     * The value jumps from 2131886400 to 2131886412 after the firebase_app_id_ run, so this group
     * does not continue its numbering.
     */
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
     * The material_ group skips 2131886470 and 2131886482, so an offset counted from
     * material_clock_display_divider is off by one after material_clock_toggle_content_description
     * and by two after material_slider_range_start.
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
     * The mistore_accessibility_ group is contiguous, with 34 fields from 2131886494 to
     * 2131886527. Its hour/hours, minute/minutes and second/seconds pairs are again singular and
     * plural neighbours one apart.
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
    /**
     * The _test variant is a separate field one value above mistore_account_sid; the class itself
     * does not choose between the two.
     */
    public static int mistore_account_sid = 2131886528;
    public static int mistore_account_sid_test = 2131886529;
    public static int mistore_search_shading = 2131886530;
    public static int miwidget_load_more_view_load_failed = 2131886531;
    public static int more_loading = 2131886533;
    /**
     * Unlike the groups around it, the mtrl_ fields leave many single and multi-value holes, for
     * example from 2131886541 to 2131886553 and at 2131886558, so positions within this group
     * cannot be computed from a base value.
     */
    public static int mtrl_badge_numberless_content_description = 2131886541;
    public static int mtrl_chip_close_icon_content_description = 2131886553;
    public static int mtrl_exceed_max_badge_number_content_description = 2131886554;
    public static int mtrl_exceed_max_badge_number_suffix = 2131886555;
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
    public static int network_unavaliable = 2131886606;
    public static int new_network_error_title = 2131886607;
    public static int one_track_app_id = 2131886609;
    public static int order_view_download_check = 2131886611;
    public static int order_view_download_content = 2131886612;
    public static int order_view_download_download = 2131886613;
    public static int order_view_download_tips = 2131886614;
    public static int order_view_download_title = 2131886615;
    /**
     * Numbering jumps from order_view_download_title at 2131886615 to 2131886720 here, and no
     * field holds any of the 104 values in between.
     */
    public static int password_toggle_content_description = 2131886720;
    public static int path_password_eye = 2131886721;
    public static int path_password_eye_mask_strike_through = 2131886722;
    public static int path_password_eye_mask_visible = 2131886723;
    public static int path_password_strike_through = 2131886724;
    public static int product_list_load_view_mo_more_data = 2131886729;
    /**
     * The seven pull_to_refresh_ fields are consecutive, from 2131886734 to 2131886740.
     */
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
     * The twelve srl_ fields are consecutive, from 2131886784 to 2131886795, with footer entries
     * before header entries.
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
    /**
     * The statistic_ group covers only 18 suffixes, one of them debug. It has no field for be, cl,
     * co, cz, kr, kz, pe, ro, se, sg or vn, so code that picks a field by suffix across this group
     * and the api_secret_ or firebase_app_id_ groups must handle those suffixes having no
     * statistic_ entry. Its values run without gaps from 2131886797 to 2131886814, and the suffix
     * sits before _id rather than at the end of the name.
     */
    public static int statistic_de_id = 2131886797;
    public static int statistic_debug_id = 2131886798;
    public static int statistic_es_id = 2131886799;
    public static int statistic_fr_id = 2131886800;
    public static int statistic_hk_id = 2131886801;
    public static int statistic_id_id = 2131886802;
    public static int statistic_in_id = 2131886803;
    public static int statistic_it_id = 2131886804;
    public static int statistic_jp_id = 2131886805;
    public static int statistic_mx_id = 2131886806;
    public static int statistic_my_id = 2131886807;
    public static int statistic_nl_id = 2131886808;
    public static int statistic_pl_id = 2131886809;
    public static int statistic_ru_id = 2131886810;
    public static int statistic_th_id = 2131886811;
    public static int statistic_tr_id = 2131886812;
    public static int statistic_tw_id = 2131886813;
    public static int statistic_uk_id = 2131886814;
    public static int status_bar_notification_info_overflow = 2131886815;
    public static int storage_permission_error = 2131886816;
    /**
     * The store_daily_pick_ fields run from 2131886817 to 2131886830, and the store_goods_,
     * store_menu_ and store_shop_ fields carry straight on to 2131886834.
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
     * After store_shop_locatin at 2131886834, the values jump by 1118 to 2131887952, the widest
     * step between neighbouring fields in the table.
     */
    public static int tips_mi_account_login = 2131887952;
    public static int try_again = 2131887958;
    /**
     * The five webview_tips_ fields are consecutive, from 2131887984 to 2131887988.
     */
    public static int webview_tips_download_failed = 2131887984;
    public static int webview_tips_download_success = 2131887985;
    public static int webview_tips_upload_data_lost = 2131887986;
    public static int webview_tips_upload_data_lost_custom = 2131887987;
    public static int webview_tips_uploaing = 2131887988;
    /**
     * wv_ssl_error_0 through wv_ssl_error_5 are consecutive, so the field for digit n holds
     * 2131887997 plus n for n from 0 to 5; wv_ssl_error_3 is 2131887997 plus 3, giving 2131888000.
     * No field exists for n of 6 or more, and 2131888003 belongs to wv_ssl_error_continue, so
     * adding an n outside 0 to 5 to the base lands on an unrelated name or on no name at all.
     */
    public static int wv_ssl_error_0 = 2131887997;
    public static int wv_ssl_error_1 = 2131887998;
    public static int wv_ssl_error_2 = 2131887999;
    public static int wv_ssl_error_3 = 2131888000;
    public static int wv_ssl_error_4 = 2131888001;
    public static int wv_ssl_error_5 = 2131888002;
    /**
     * continue, go_back and tip follow straight after the numbered entries, at 2131888003 to
     * 2131888005, the highest values in the class.
     */
    public static int wv_ssl_error_continue = 2131888003;
    public static int wv_ssl_error_go_back = 2131888004;
    public static int wv_ssl_error_tip = 2131888005;
    /**
     * str_comments breaks the ascending order. Its value 2131886988 falls inside the gap between
     * store_shop_locatin and tips_mi_account_login and matches no other field. Code that assumes
     * the listed order matches numeric order, such as a binary search over the fields in
     * declaration order, goes wrong at this last entry.
     */
    public static int str_comments = 2131886988;
}
