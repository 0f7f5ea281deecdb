/*
 * Holds integer identifiers, one public static field per name, for layouts that other code reads
 * by field name. The fields are not final, so each use reads the current value at run time rather
 * than a copy inlined by the compiler. LayoutResourceMap reads td_event_detail_layout from this
 * class when that class initializes. The values rise strictly in declaration order and no two are
 * equal.
 */
package app.res3;

/**
 * Abstract and made only of static fields, so it is never instantiated and serves purely as a
 * namespace.
 */
public abstract class LayoutIds
{
    /**
     * comment_alert_dialog_layout is separate from region_swicth_alert_dialog_layout further down;
     * that second name is spelled as it stands and must be referenced with exactly that spelling.
     */
    public static int comment_alert_dialog_layout = 2131558460;
    
    /**
     * The item_* fields run from 2131558676 to 2131558696, with gaps between some neighbours in
     * the values.
     */
    public static int item_finish_image = 2131558676;
    
    public static int item_link_view = 2131558679;
    
    public static int item_photo_wall = 2131558680;
    
    public static int item_photo_wall_child = 2131558681;
    
    /**
     * The seven item_quill_* fields hold consecutive values, 2131558683 to 2131558689, one per
     * suffix: block_quote, break, image, link, list, text and video.
     */
    public static int item_quill_block_quote = 2131558683;
    
    public static int item_quill_break = 2131558684;
    
    public static int item_quill_image = 2131558685;
    
    public static int item_quill_link = 2131558686;
    
    public static int item_quill_list = 2131558687;
    
    public static int item_quill_text = 2131558688;
    
    public static int item_quill_video = 2131558689;
    
    /**
     * The four item_renovation_* fields are consecutive, 2131558690 to 2131558693, and differ only
     * in their suffix (button action, check action, check box, input).
     */
    public static int item_renovation_button_action_form = 2131558690;
    
    public static int item_renovation_check_action_form = 2131558691;
    
    public static int item_renovation_check_box_form = 2131558692;
    
    public static int item_renovation_input_form = 2131558693;
    
    public static int item_td_event_detail_layout = 2131558695;
    
    public static int item_timeline_horizontal = 2131558696;
    
    /**
     * From here through pd_vote_panel every name carries the pd_ prefix, with values from
     * 2131558962 to 2131559116.
     */
    public static int pd_activity_feedback = 2131558962;
    
    public static int pd_activity_feedback_introduce = 2131558963;
    
    public static int pd_activity_growth_plan_new = 2131558964;
    
    public static int pd_activity_growth_task = 2131558965;
    
    public static int pd_activity_login_middle = 2131558967;
    
    public static int pd_activity_photo_details = 2131558968;
    
    public static int pd_activity_post_detail = 2131558969;
    
    public static int pd_activity_proposal_detail = 2131558970;
    
    public static int pd_activity_publish = 2131558971;
    
    /**
     * pd_activity_publish and pd_activity_publish_imagery_awards are adjacent but separate values
     * (2131558971, 2131558972); one is not a variant of the other's field.
     */
    public static int pd_activity_publish_imagery_awards = 2131558972;
    
    public static int pd_activity_reply_detail = 2131558973;
    
    public static int pd_activity_report = 2131558974;
    
    public static int pd_activity_report_post = 2131558975;
    
    public static int pd_activity_search = 2131558976;
    
    public static int pd_activity_search_topic = 2131558977;
    
    public static int pd_activity_topic = 2131558978;
    
    public static int pd_activity_topic_detail = 2131558979;
    
    /**
     * The two video activity fields, video_comment_detail and video_detail, differ by one
     * (2131558980, 2131558981), so mixing them up still yields a valid-looking value.
     */
    public static int pd_activity_video_comment_detail = 2131558980;
    
    public static int pd_activity_video_detail = 2131558981;
    
    public static int pd_activity_web = 2131558982;
    
    public static int pd_add_model_view = 2131558983;
    
    public static int pd_add_number_view = 2131558984;
    
    /**
     * pd_comment_list_item_no_pics and pd_comment_list_item_with_pics are separate fields; the
     * footer, reply view and user info items between them have their own values too.
     */
    public static int pd_comment_empty = 2131558988;
    
    public static int pd_comment_list_image_grid_item = 2131558989;
    
    public static int pd_comment_list_item_footer = 2131558990;
    
    public static int pd_comment_list_item_no_pics = 2131558991;
    
    public static int pd_comment_list_item_reply_view = 2131558992;
    
    public static int pd_comment_list_item_user_info = 2131558993;
    
    public static int pd_comment_list_item_with_pics = 2131558994;
    
    public static int pd_custom_exoplayer_controller = 2131558996;
    
    public static int pd_datetime_picker_panel = 2131558997;
    
    public static int pd_dialog_ban_post_or_msg = 2131558998;
    
    public static int pd_dialog_delete_all_history = 2131558999;
    
    public static int pd_dialog_drag_image = 2131559000;
    
    public static int pd_dialog_imagery_awards_tc = 2131559001;
    
    public static int pd_dialog_move_thread = 2131559002;
    
    public static int pd_dialog_photo_wall = 2131559003;
    
    public static int pd_dialog_pin_thread = 2131559004;
    
    public static int pd_dialog_xfc_email = 2131559005;
    
    public static int pd_discover_image_grid_cell = 2131559006;
    
    /**
     * The eight pd_discover_list_item_* variants (argue, last_hint, multi_pics, no_pic, one_pic,
     * unsupport, video, vote) hold consecutive values, 2131559007 to 2131559014.
     */
    public static int pd_discover_list_item_argue = 2131559007;
    
    public static int pd_discover_list_item_last_hint = 2131559008;
    
    public static int pd_discover_list_item_multi_pics = 2131559009;
    
    public static int pd_discover_list_item_no_pic = 2131559010;
    
    public static int pd_discover_list_item_one_pic = 2131559011;
    
    public static int pd_discover_list_item_unsupport = 2131559012;
    
    public static int pd_discover_list_item_video = 2131559013;
    
    public static int pd_discover_list_item_vote = 2131559014;
    
    public static int pd_discover_miui_card_view = 2131559015;
    
    public static int pd_discover_topic_card_view = 2131559016;
    
    public static int pd_discover_topic_event_view = 2131559017;
    
    public static int pd_discover_topic_item = 2131559018;
    
    public static int pd_discover_video_view = 2131559019;
    
    /**
     * The feedback grid items (add_img, img) and the general grid items further on (add_img,
     * take_photo_img) are four distinct fields, even though two of the suffixes match.
     */
    public static int pd_feedback_grid_item_add_img = 2131559020;
    
    public static int pd_feedback_grid_item_img = 2131559021;
    
    public static int pd_forum_list_top_item = 2131559022;
    
    public static int pd_forum_list_xfc_act_item = 2131559023;
    
    public static int pd_forum_right_list_item = 2131559024;
    
    public static int pd_forum_tag_header = 2131559025;
    
    public static int pd_fragment_common_search_result = 2131559026;
    
    public static int pd_fragment_level_details = 2131559027;
    
    public static int pd_fragment_photo_wall = 2131559028;
    
    public static int pd_fragment_photowall_child = 2131559029;
    
    public static int pd_fragment_search_all = 2131559030;
    
    public static int pd_fragment_topic_detail_view_pager = 2131559031;
    
    public static int pd_fragment_web = 2131559032;
    
    public static int pd_grid_item_add_img = 2131559034;
    
    public static int pd_grid_item_take_photo_img = 2131559035;
    
    public static int pd_growth_task_list_item = 2131559036;
    
    public static int pd_growth_task_top_view = 2131559037;
    
    public static int pd_hash_tag_grid_item = 2131559038;
    
    public static int pd_hash_tag_grid_view = 2131559039;
    
    public static int pd_imagery_switch_view = 2131559040;
    
    public static int pd_item_forum_view = 2131559041;
    
    public static int pd_item_level_details_task = 2131559042;
    
    public static int pd_item_level_details_unlock = 2131559043;
    
    public static int pd_item_link_view = 2131559044;
    
    public static int pd_item_path_level = 2131559045;
    
    public static int pd_item_photo_image = 2131559046;
    
    public static int pd_item_select_topic = 2131559047;
    
    public static int pd_item_txt_content = 2131559048;
    
    public static int pd_item_user_info_head = 2131559049;
    
    public static int pd_item_video_view = 2131559050;
    
    public static int pd_layout_search_result_bottom = 2131559051;
    
    public static int pd_list_item_badge = 2131559052;
    
    public static int pd_list_item_can_not_add_topic = 2131559053;
    
    /**
     * The pd_list_item_common_* fields (content, footer, header, help_footer) are consecutive,
     * 2131559054 to 2131559057.
     */
    public static int pd_list_item_common_content = 2131559054;
    
    public static int pd_list_item_common_footer = 2131559055;
    
    public static int pd_list_item_common_header = 2131559056;
    
    public static int pd_list_item_common_help_footer = 2131559057;
    
    public static int pd_list_item_post_end = 2131559058;
    
    public static int pd_list_item_recommended_topic_header = 2131559059;
    
    public static int pd_list_item_recommended_topic_item = 2131559060;
    
    public static int pd_list_item_start_new_topic = 2131559061;
    
    public static int pd_list_item_topic_end = 2131559062;
    
    public static int pd_list_item_topic_used_before = 2131559063;
    
    public static int pd_phone_model_tag_view = 2131559064;
    
    public static int pd_popup_window_layout = 2131559065;
    
    public static int pd_post_add_link_dialog = 2131559066;
    
    public static int pd_post_bottom_menu_layout = 2131559067;
    
    public static int pd_post_select_forum_layout = 2131559068;
    
    public static int pd_post_select_topic_layout = 2131559069;
    
    public static int pd_post_shop_list_item = 2131559070;
    
    public static int pd_post_shop_list_layout = 2131559071;
    
    public static int pd_post_short_content_grid_item_img = 2131559072;
    
    public static int pd_post_short_content_topic_item = 2131559073;
    
    public static int pd_post_topic_pin_item = 2131559075;
    
    public static int pd_proposalcontent_layout = 2131559076;
    
    public static int pd_quote_text_view = 2131559077;
    
    public static int pd_renovation_agree_layout = 2131559078;
    
    public static int pd_renovation_form_layout = 2131559079;
    
    public static int pd_renovation_join_layout = 2131559080;
    
    public static int pd_reply_bottom_view = 2131559081;
    
    public static int pd_reply_detail_all_replies_title = 2131559082;
    
    public static int pd_reply_detail_header_new = 2131559083;
    
    public static int pd_reply_detail_reply_item = 2131559084;
    
    public static int pd_reply_post_dialog = 2131559085;
    
    public static int pd_reply_post_dialog_img_item = 2131559086;
    
    public static int pd_report_list_item = 2131559087;
    
    public static int pd_report_post_list_item = 2131559088;
    
    public static int pd_report_post_list_sub_item = 2131559089;
    
    /**
     * The search result fields come in close variants (search_all_topic_item,
     * search_result_all_topic_item and search_result_topic_item, plus matching user items), and
     * every one has its own value.
     */
    public static int pd_search_all_topic_item = 2131559090;
    
    public static int pd_search_all_user_item = 2131559091;
    
    public static int pd_search_empty_view = 2131559092;
    
    public static int pd_search_history_list_item = 2131559093;
    
    public static int pd_search_result_all_topic_item = 2131559094;
    
    public static int pd_search_result_topic_item = 2131559095;
    
    public static int pd_search_result_user_item = 2131559096;
    
    public static int pd_search_topic_confirm_title_bar = 2131559097;
    
    public static int pd_search_topic_title_bar = 2131559098;
    
    public static int pd_search_trend_list_item = 2131559099;
    
    public static int pd_share_dialog_layout = 2131559100;
    
    /**
     * The share dialog layout and its list item are consecutive, 2131559100 and 2131559101.
     */
    public static int pd_share_dialog_list_item = 2131559101;
    
    public static int pd_shop_list_load_more = 2131559102;
    
    public static int pd_short_content_comment_layout = 2131559103;
    
    public static int pd_short_content_link_view = 2131559104;
    
    public static int pd_thread_add_link_dialog = 2131559107;
    
    public static int pd_thread_publish_layout = 2131559108;
    
    public static int pd_topic_detail_top_info = 2131559109;
    
    public static int pd_topic_list_item = 2131559110;
    
    public static int pd_topic_list_top_item = 2131559111;
    
    public static int pd_video_controller_bar = 2131559112;
    
    /**
     * pd_vote_edit_item, pd_vote_item_add and pd_vote_panel take 2131559113, 2131559115 and
     * 2131559116.
     */
    public static int pd_vote_edit_item = 2131559113;
    
    public static int pd_vote_item_add = 2131559115;
    
    public static int pd_vote_panel = 2131559116;
    
    /**
     * The proposal_* fields are consecutive, 2131559123 and 2131559124.
     */
    public static int proposal_center_layout = 2131559123;
    
    public static int proposal_edit_layout = 2131559124;
    
    public static int region_swicth_alert_dialog_layout = 2131559130;
    
    /**
     * LayoutResourceMap copies this value into its map under "layout/td_event_detail_layout_0"
     * when that class initializes. The map keeps the Integer it got then, so a later assignment
     * here does not change what the map returns.
     */
    public static int td_event_detail_layout = 2131559156;
    
    /**
     * The td_event list item and its online variant are separate consecutive values, 2131559157
     * and 2131559158.
     */
    public static int td_event_list_item = 2131559157;
    
    public static int td_event_list_online_item = 2131559158;
    
    public static int td_event_useritem_layout = 2131559159;
}
