/*
 * Holds a fixed table of named integer values as public static int fields of an abstract class,
 * which other code reads by class name without ever creating an instance. The fields are not
 * final. Each holds a runtime value set when the class initializes, so code that assigns one
 * changes it for every later reader, and none can serve as a switch case label. The values rise in
 * declaration order through a first run ending at xfc_verify_code_bg, then jump to a second, much
 * higher run for the last ten fields.
 */
package com.mi.global.bbslib.commonui;

/**
 * Abstract with only static members, so no instance is ever needed; the first read of any field
 * initializes the class, which sets every field at once from its initializer.
 */
public abstract class DrawableResources {
    /**
     * Opens the first run; from here to xfc_verify_code_bg each value is larger than the one
     * declared before it, so declaration order and value order agree and either can be searched.
     */
    public static int act_tab_view_bg = 2131230940;
    public static int act_tab_view_selected_bg = 2131230941;
    public static int act_tab_view_selector = 2131230942;
    public static int ad_float_close = 2131230943;
    /**
     * The run skips values here: 2131230943 is followed by 2131230947, four higher, so a field's
     * value can't be computed from its neighbour by counting declarations.
     */
    public static int ask_tab_view_bg = 2131230947;
    public static int banner_indicator_normal = 2131230960;
    public static int banner_indicator_selected = 2131230961;
    public static int bg_button_check_in = 2131230965;
    public static int bg_button_gradient = 2131230966;
    public static int bg_card_bottom_thirteen_dp = 2131230967;
    public static int bg_card_color_nick_name = 2131230968;
    public static int bg_card_rounded = 2131230969;
    public static int bg_card_thirteen_dp = 2131230970;
    public static int bg_card_top_clear_gradient = 2131230971;
    public static int bg_card_top_default_gradient = 2131230972;
    public static int bg_card_top_edit_gradient = 2131230973;
    public static int bg_card_top_sign_gradient = 2131230974;
    public static int bg_card_top_sm_fail_gradient = 2131230975;
    public static int bg_card_top_sm_success_gradient = 2131230976;
    public static int bg_collection_more = 2131230977;
    public static int bg_color_style_dialog = 2131230979;
    public static int bg_dialog_event_button_cancel = 2131230982;
    public static int bg_dialog_event_button_done = 2131230983;
    public static int bg_dialog_event_button_ok = 2131230984;
    public static int bg_dialog_sign_button_ok = 2131230985;
    public static int bg_headline_more = 2131230991;
    public static int bg_nick_full_preview_text = 2131230992;
    public static int bg_quill_image_placeholder = 2131230994;
    public static int bg_select_date = 2131230995;
    public static int bg_token_neutral = 2131230996;
    public static int bg_token_selected = 2131230997;
    public static int bg_token_state = 2131230998;
    /**
     * These two sit next to each other by value, 2131230999 and 2131231000, but that adjacency is
     * only a fact of the current numbers, not a rule the class enforces.
     */
    public static int bg_xfc_act_op = 2131230999;
    public static int bg_xfc_act_op_active = 2131231000;
    public static int bg_xfc_card = 2131231001;
    public static int bg_xfc_card_badge = 2131231002;
    public static int bg_xfc_card_num = 2131231003;
    public static int bg_xfc_out_card = 2131231004;
    public static int bg_xfc_right_card = 2131231005;
    /**
     * Nothing here maps a number back to a name; code holding only 2131231010 must compare it with
     * fields one by one, and because the fields are mutable a match reflects their values at that
     * moment.
     */
    public static int black_spot = 2131231010;
    public static int brightness_gradient_background = 2131231013;
    public static int bt_enable_follow_shape_layer = 2131231016;
    public static int bt_follow_shape_layer = 2131231017;
    public static int bt_un_block_bg = 2131231018;
    public static int cad_bt_left_bg = 2131231027;
    public static int cad_bt_right_bg = 2131231028;
    public static int cdd_bt_right_enable_bg = 2131231030;
    public static int cdd_bt_right_normal_bg = 2131231031;
    public static int checkbox_checked = 2131231032;
    public static int checkbox_unchecked = 2131231033;
    public static int com_ic_thumb_normal = 2131231057;
    public static int com_ic_thumb_normal_new = 2131231058;
    public static int comm_ic_thumb_checked = 2131231059;
    /**
     * Like every field in this class this is a plain static int: assigning it changes what all
     * later readers get, while values already copied into locals or views keep the old number.
     */
    public static int common_submit_btn_activated = 2131231079;
    public static int common_submit_btn_normal = 2131231080;
    public static int common_submit_btn_selector = 2131231081;
    public static int cu_badge_check_in_bg = 2131231084;
    public static int cu_bg_empty_data = 2131231085;
    public static int cu_bg_no_comments = 2131231086;
    public static int cu_bg_no_threads = 2131231087;
    public static int cu_check_box_bg = 2131231088;
    public static int cu_common_alert_dialog_bg = 2131231089;
    public static int cu_common_alert_dialog_btn_selector = 2131231090;
    public static int cu_common_alert_dialog_event_bg = 2131231091;
    public static int cu_common_alert_dialog_half_bg = 2131231092;
    public static int cu_common_button_selector = 2131231093;
    public static int cu_common_center_btn_bg = 2131231094;
    public static int cu_common_center_btn_close = 2131231095;
    public static int cu_common_center_dialog_bg = 2131231096;
    public static int cu_common_center_et_bg = 2131231097;
    public static int cu_common_center_et_error_bg = 2131231098;
    public static int cu_common_list_dialog_bg = 2131231099;
    public static int cu_custom_toast_bg = 2131231100;
    public static int cu_dialog_button_selector = 2131231101;
    public static int cu_empty_btn_bg = 2131231102;
    public static int cu_ic_search = 2131231103;
    public static int cu_image_more_down = 2131231104;
    public static int cu_privacy_bt_left_selector = 2131231105;
    public static int cu_privacy_bt_right_selector = 2131231106;
    public static int cu_round_bt_selector = 2131231107;
    public static int cu_round_dialog_selector = 2131231108;
    public static int cu_search_edit_text_bg = 2131231109;
    public static int cu_share_icon = 2131231110;
    public static int cu_sign_fail_btn_bg = 2131231111;
    public static int cu_sign_success_btn_bg = 2131231112;
    public static int cu_title_bar_submit_btn_normal = 2131231113;
    public static int cu_title_bar_submit_btn_pressed = 2131231114;
    /**
     * cu_title_bar_submit_btn_selector and cu_title_bar_submit_btn_selector1 are separate fields
     * with separate values, 2131231115 and 2131231116, so using one in place of the other passes a
     * different number.
     */
    public static int cu_title_bar_submit_btn_selector = 2131231115;
    public static int cu_title_bar_submit_btn_selector1 = 2131231116;
    public static int cu_update_bt_selector = 2131231117;
    public static int cu_wear_submit_btn = 2131231118;
    public static int cu_white_pressed_selector = 2131231119;
    public static int dialog_rounded_background = 2131231131;
    public static int dsv_hotspot_item_bg = 2131231137;
    public static int dsv_user_profile_follow_bg = 2131231142;
    /**
     * The values jump from 2131231142 to 2131231203 here, a gap of 61, the widest in the run up to
     * this point.
     */
    public static int et_has_code = 2131231203;
    public static int et_has_no_code = 2131231204;
    public static int event_active_icon = 2131231205;
    public static int event_ex_join_bt_bg = 2131231206;
    public static int event_join_bt_bg = 2131231208;
    public static int event_join_bt_multiple_bg = 2131231209;
    public static int event_joined_bt_bg = 2131231211;
    public static int event_msg_bt_bg = 2131231213;
    public static int feed_forum_bg = 2131231295;
    public static int frm_join_btn_bg = 2131231303;
    public static int frm_joined_btn_bg = 2131231304;
    public static int gradient_overlay = 2131231315;
    public static int hdl_help_tab_background = 2131231326;
    public static int hdl_help_tab_normal = 2131231327;
    public static int hdl_help_tab_select = 2131231328;
    public static int hdl_ic_calendar = 2131231329;
    public static int hdl_ic_headlines_view = 2131231331;
    public static int hobby_tip_bg = 2131231347;
    public static int home_bottom_inform = 2131231348;
    public static int home_entrance_ic_help = 2131231349;
    public static int home_entrance_ic_poll = 2131231350;
    public static int home_entrance_ic_post = 2131231351;
    public static int home_entrance_ic_thread = 2131231352;
    public static int home_entrance_ic_video = 2131231353;
    public static int ic_add_rounded = 2131231356;
    public static int ic_add_video_rounded = 2131231357;
    public static int ic_check_white = 2131231365;
    public static int ic_checkmark_orange = 2131231366;
    public static int ic_event_eg_label = 2131231372;
    public static int ic_feed_list_divider = 2131231373;
    public static int ic_fullscreen_enter = 2131231374;
    public static int ic_fullscreen_exit = 2131231375;
    public static int ic_marker = 2131231382;
    public static int ic_marker_active = 2131231383;
    public static int ic_marker_inactive = 2131231384;
    public static int icon_account = 2131231397;
    public static int icon_act_favor_ed = 2131231398;
    public static int icon_arrow_deep_right = 2131231401;
    public static int icon_arrow_down = 2131231402;
    public static int icon_arrow_left = 2131231403;
    public static int icon_arrow_primary_right = 2131231404;
    public static int icon_arrow_right = 2131231405;
    public static int icon_arrow_up = 2131231406;
    public static int icon_arrow_xfc_left = 2131231407;
    public static int icon_arrow_xfc_right = 2131231408;
    public static int icon_btn_close = 2131231412;
    public static int icon_collect_arrow_right = 2131231413;
    public static int icon_comment = 2131231414;
    public static int icon_crown = 2131231416;
    /**
     * A separate field in the first run, 2131231419; it shares no value with cu_icon_dialog_level3
     * in the second run, 2131689495, so the two can't be swapped.
     */
    public static int icon_dialog_level_three = 2131231419;
    public static int icon_favo_filled = 2131231424;
    public static int icon_favor = 2131231425;
    public static int icon_history = 2131231426;
    public static int icon_hl_arrow_right = 2131231427;
    public static int icon_level_grade_close = 2131231430;
    public static int icon_link_box = 2131231431;
    public static int icon_privacy = 2131231432;
    public static int icon_refresh = 2131231433;
    public static int icon_renovation_star = 2131231434;
    public static int icon_scan_code = 2131231435;
    public static int icon_sel_arrow_down = 2131231436;
    public static int icon_sel_arrow_up = 2131231437;
    public static int icon_splash = 2131231438;
    public static int icon_view_act = 2131231441;
    public static int icon_view_act_ed = 2131231442;
    public static int icon_vt_add = 2131231443;
    public static int icon_vt_delete = 2131231444;
    public static int icon_white_bg_back = 2131231445;
    public static int icon_with_drawal = 2131231446;
    public static int icon_xfc_act = 2131231447;
    public static int icon_xfc_list = 2131231448;
    public static int indicator_forum_tab_shape = 2131231449;
    public static int indicator_full_tab_shape = 2131231450;
    public static int interest_btn_bg = 2131231452;
    public static int interest_btn_click = 2131231453;
    public static int interest_btn_unclick = 2131231454;
    public static int interest_text_bg_sel = 2131231455;
    public static int interest_text_bg_unsel = 2131231456;
    public static int level_bg = 2131231457;
    public static int level_gradient_background = 2131231458;
    public static int me_banner_normal_indicator = 2131231486;
    public static int me_banner_sel_indicator = 2131231487;
    public static int me_feedback_screenshot_bg = 2131231509;
    public static int me_xfc_management_btn_click = 2131231573;
    public static int me_xfc_management_btn_unclick = 2131231574;
    public static int new_cu_common_alert_dialog_bg = 2131231640;
    public static int new_orange_shape = 2131231641;
    public static int new_white_shape = 2131231642;
    public static int pd_activity_end_event = 2131231743;
    public static int pd_activity_in_process_event = 2131231744;
    public static int pd_discover_topic_card_bg = 2131231752;
    public static int pd_forum_icon = 2131231761;
    public static int pd_grid_item_add_bg = 2131231765;
    public static int pd_head_portrait_empty_icon = 2131231771;
    public static int pd_head_portrait_empty_login_icon = 2131231772;
    public static int pd_ic_favorite_checked = 2131231775;
    public static int pd_ic_favorite_normal = 2131231776;
    public static int pd_ic_img_placeholder = 2131231779;
    public static int pd_ic_model = 2131231780;
    public static int pd_ic_more_vertical = 2131231782;
    public static int pd_ic_phone = 2131231784;
    /**
     * Each menu pair here is adjacent by value, e.g. 2131231786 and 2131231787, but pic_disabled
     * at 2131231789 and video at 2131231792 are three apart, so the pairs are not evenly spaced.
     */
    public static int pd_ic_post_menu_link = 2131231786;
    public static int pd_ic_post_menu_link_disabled = 2131231787;
    public static int pd_ic_post_menu_pic = 2131231788;
    public static int pd_ic_post_menu_pic_disabled = 2131231789;
    public static int pd_ic_post_menu_video = 2131231792;
    public static int pd_ic_post_menu_video_disabled = 2131231793;
    public static int pd_ic_vote_outed = 2131231802;
    public static int pd_ic_vote_selected = 2131231803;
    public static int pd_ic_vote_selected_black = 2131231804;
    public static int pd_icon_imagery_awards = 2131231805;
    public static int pd_img_del_btn = 2131231817;
    public static int pd_report_checkbox_selector = 2131231851;
    public static int pd_share_dialog_bg = 2131231863;
    public static int pd_share_icon = 2131231868;
    public static int pd_share_more = 2131231869;
    public static int pd_sign_attention_black = 2131231876;
    public static int pd_topic_btn_shape = 2131231885;
    public static int pd_vote_panel_bg = 2131231895;
    public static int pd_vote_submit_btn_selector = 2131231898;
    public static int pd_vote_view_bg = 2131231902;
    public static int pendant_normal_bg = 2131231907;
    public static int pendant_selected_bg = 2131231908;
    public static int photo_wall_tab_select = 2131231911;
    public static int photo_wall_tab_unselect = 2131231912;
    public static int photowall_tab_view_bg = 2131231913;
    public static int proposal_board_bg = 2131231923;
    public static int proposal_create_achor_ic = 2131231924;
    public static int proposal_create_ic = 2131231925;
    public static int proposal_dialog_menu_ic_bg = 2131231926;
    public static int proposal_reset_menu = 2131231928;
    public static int proposal_reset_unenable_menu = 2131231929;
    public static int proposal_stamp_ic_menu = 2131231930;
    public static int proposal_stamp_menu = 2131231931;
    /**
     * The checked and unchecked pair are consecutive, 2131231932 and 2131231933, and
     * recommend_card_bg follows at 2131231934, so adding one to the unchecked value reaches an
     * unrelated field.
     */
    public static int radio_checked_drawable = 2131231932;
    public static int radio_unchecked_drawable = 2131231933;
    public static int recommend_card_bg = 2131231934;
    public static int renovation_event_bg = 2131231935;
    public static int renovation_shape = 2131231936;
    public static int shape_login_dialog = 2131231961;
    public static int slider_halo = 2131231974;
    public static int slider_thumb_default = 2131231975;
    public static int slider_track_active = 2131231976;
    /**
     * 2131231977 lies between slider_track_active and slider_track_inactive but belongs to no
     * field, so these two neighbours are not consecutive numbers.
     */
    public static int slider_track_inactive = 2131231978;
    public static int splash_icon = 2131231979;
    public static int splash_inset = 2131231980;
    public static int theme_decorate_bg = 2131231998;
    public static int theme_dialog_shape_headline_layer_one = 2131231999;
    public static int theme_dialog_shape_headline_layer_two = 2131232000;
    public static int theme_dialog_shape_layer_one = 2131232001;
    public static int theme_dialog_shape_layer_two = 2131232002;
    public static int theme_switch_bottom_shape = 2131232003;
    public static int theme_switch_shape_layer = 2131232004;
    public static int verification_def_dialog_bg = 2131232025;
    public static int voting_finish = 2131232026;
    public static int voting_unfinish = 2131232027;
    public static int ware_layer_shape_bg_remove = 2131232028;
    public static int ware_layer_shape_bg_wear = 2131232029;
    public static int wear_event_bg = 2131232030;
    public static int xfc_activity_in_process = 2131232032;
    public static int xfc_bg = 2131232033;
    public static int xfc_select_bt_bg = 2131232034;
    /**
     * Last and largest value of the first run, 2131232035; every field declared after it is above
     * 2131689000.
     */
    public static int xfc_verify_code_bg = 2131232035;
    /**
     * Starts the second run. The eight level fields are consecutive, 2131689493 through
     * 2131689500. Level n for n from 1 to 8 therefore equals cu_icon_dialog_level1 plus n minus 1;
     * for example, level 5 is 2131689493 + 4 = 2131689497. This holds only while none of the eight
     * has been reassigned.
     */
    public static int cu_icon_dialog_level1 = 2131689493;
    public static int cu_icon_dialog_level2 = 2131689494;
    public static int cu_icon_dialog_level3 = 2131689495;
    public static int cu_icon_dialog_level4 = 2131689496;
    public static int cu_icon_dialog_level5 = 2131689497;
    public static int cu_icon_dialog_level6 = 2131689498;
    public static int cu_icon_dialog_level7 = 2131689499;
    public static int cu_icon_dialog_level8 = 2131689500;
    /**
     * After cu_icon_dialog_level8 the second run skips to 2131689569 and then 2131689612, so a
     * loop over the level values must stop at level 8 rather than run on into these two fields.
     */
    public static int icon_confirm_selected = 2131689569;
    public static int me_checkbox_uncheck = 2131689612;
}
