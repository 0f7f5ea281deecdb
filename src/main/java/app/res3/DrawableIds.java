/*
 * Holds integer identifiers, one public static field per name, that other code reads by field
 * name; the class has no methods and no state besides these values. The fields are not final, so
 * the compiler does not inline them into callers: every use reads the field at run time, and
 * assigning to one changes what all later readers see. The values rise strictly in declaration
 * order and no two are equal, so each value can be matched back to exactly one name.
 */
package app.res3;

/**
 * Declared abstract and made only of static fields, so it is never instantiated and acts purely as
 * a namespace for the values below.
 */
public abstract class DrawableIds
{
    /**
     * The event_* fields are state variants (expired icon, join shape, joined shape), each with
     * its own value, so the variants stay distinguishable when compared as plain ints.
     */
    public static int event_expired_icon = 2131231207;
    
    public static int event_join_btn_shape = 2131231210;
    
    public static int event_joined_btn_shape = 2131231212;
    
    /**
     * icon_add_* and icon_subtract_* each come as a no/yes pair with consecutive values:
     * 2131231399 and 2131231400 for add, 2131231439 and 2131231440 for subtract. The halves of a
     * pair are separate fields, so reassigning one leaves its partner unchanged.
     */
    public static int icon_add_no = 2131231399;
    
    public static int icon_add_yes = 2131231400;
    
    public static int icon_subtract_no = 2131231439;
    
    public static int icon_subtract_yes = 2131231440;
    
    /**
     * From here through pd_web_view_progress_bar every name carries the pd_ prefix, and the values
     * climb from 2131231742 to 2131231906 in declaration order.
     */
    public static int pd_act_status_end_bg = 2131231742;
    
    public static int pd_add_model_bg = 2131231745;
    
    public static int pd_add_number_view_bg = 2131231746;
    
    public static int pd_bg_add_topic_hint = 2131231747;
    
    public static int pd_bottom_reply_bar_bg = 2131231748;
    
    public static int pd_comment_list_img_cover_bg = 2131231749;
    
    public static int pd_datetimepicker_achor = 2131231750;
    
    public static int pd_discover_miui_card_bg = 2131231751;
    
    public static int pd_drag_img_get_bg = 2131231753;
    
    public static int pd_event_btn_shape = 2131231754;
    
    public static int pd_event_icon = 2131231755;
    
    public static int pd_finish_btn_bg = 2131231756;
    
    public static int pd_follow_btn_shape = 2131231757;
    
    /**
     * pd_following_btn_shape and pd_following_btn_share differ in one word and sit one apart
     * (2131231758, 2131231759); they are distinct fields, so choose by the exact name.
     */
    public static int pd_following_btn_shape = 2131231758;
    
    public static int pd_following_btn_share = 2131231759;
    
    public static int pd_forum_detail_tab_corner_bg = 2131231760;
    
    public static int pd_forum_item_bg = 2131231762;
    
    public static int pd_fuzzy_bg = 2131231763;
    
    public static int pd_goods_item_bg = 2131231764;
    
    public static int pd_grid_item_take_photo = 2131231766;
    
    public static int pd_growth_finish_bg = 2131231767;
    
    public static int pd_growth_plan_unfinished_bg = 2131231768;
    
    public static int pd_growth_task_unfinished_bg = 2131231769;
    
    public static int pd_hash_tag_grid_item_bg = 2131231770;
    
    public static int pd_ic_del_link = 2131231773;
    
    public static int pd_ic_delete_white = 2131231774;
    
    public static int pd_ic_float_publish = 2131231777;
    
    public static int pd_ic_help_reply = 2131231778;
    
    public static int pd_ic_more = 2131231781;
    
    public static int pd_ic_more_vertical_feed = 2131231783;
    
    public static int pd_ic_pin = 2131231785;
    
    public static int pd_ic_post_menu_topic = 2131231790;
    
    /**
     * The _disabled variants follow their plain counterparts and differ from them by one:
     * 2131231790 and 2131231791 for the topic menu icon, 2131231794 and 2131231795 for the vote
     * menu icon.
     */
    public static int pd_ic_post_menu_topic_disabled = 2131231791;
    
    public static int pd_ic_post_menu_vote = 2131231794;
    
    public static int pd_ic_post_menu_vote_disabled = 2131231795;
    
    public static int pd_ic_rejected = 2131231796;
    
    public static int pd_ic_thumb_checked = 2131231797;
    
    public static int pd_ic_video_comment = 2131231798;
    
    public static int pd_ic_video_follow_btn = 2131231799;
    
    /**
     * The video thumb comes as a checked/normal pair with consecutive values, 2131231800 and
     * 2131231801.
     */
    public static int pd_ic_video_thumb_checked = 2131231800;
    
    public static int pd_ic_video_thumb_normal = 2131231801;
    
    public static int pd_icon_imagery_close = 2131231806;
    
    public static int pd_icon_level_one_welcome = 2131231807;
    
    public static int pd_icon_shop_cart_bot = 2131231808;
    
    public static int pd_icon_take_photo = 2131231809;
    
    public static int pd_icon_topic_sel = 2131231810;
    
    public static int pd_icon_upload_fail = 2131231811;
    
    public static int pd_image_folder_bg_selected = 2131231812;
    
    public static int pd_image_selector_album_bg = 2131231813;
    
    public static int pd_imagery_confirm_btn_bg = 2131231814;
    
    public static int pd_imagery_switch_more = 2131231815;
    
    public static int pd_imagery_switch_selector = 2131231816;
    
    public static int pd_img_xia_icon_bg = 2131231818;
    
    /**
     * The three level_point fields keep the suffixes 1, 2_5 and 6_8 as they stand; they hold
     * separate consecutive values (2131231819 to 2131231821), and nothing in this class maps a
     * number onto one of them.
     */
    public static int pd_item_level_point_1 = 2131231819;
    
    public static int pd_item_level_point_2_5 = 2131231820;
    
    public static int pd_item_level_point_6_8 = 2131231821;
    
    public static int pd_join_button_bg = 2131231822;
    
    public static int pd_level_task_finish_bg = 2131231823;
    
    public static int pd_list_item_link_bg = 2131231824;
    
    public static int pd_list_status_badge_bg = 2131231825;
    
    public static int pd_more_tool_bar_icon = 2131231826;
    
    public static int pd_move_thread_icon = 2131231827;
    
    public static int pd_photo_close_btn_bg = 2131231828;
    
    public static int pd_photo_detail_back = 2131231829;
    
    /**
     * The photo viewer fields pair up as sel/unsel indicators (2131231830, 2131231831) and
     * like/unlike (2131231832, 2131231834), with pd_photo_share in between.
     */
    public static int pd_photo_indicator_sel = 2131231830;
    
    public static int pd_photo_indicator_unsel = 2131231831;
    
    public static int pd_photo_like = 2131231832;
    
    public static int pd_photo_share = 2131231833;
    
    public static int pd_photo_unlike = 2131231834;
    
    public static int pd_photo_view_more = 2131231835;
    
    /**
     * pd_photo_view_more_rtl is a field of its own, one above pd_photo_view_more, not an alias of
     * it.
     */
    public static int pd_photo_view_more_rtl = 2131231836;
    
    public static int pd_photo_wall_more_img_icon = 2131231837;
    
    public static int pd_photo_wall_tips = 2131231838;
    
    public static int pd_post_detail_forum_bg = 2131231839;
    
    public static int pd_post_menu_link_btn_selector = 2131231840;
    
    public static int pd_post_menu_pic_btn_selector = 2131231841;
    
    public static int pd_post_menu_topic_btn_selector = 2131231842;
    
    public static int pd_post_menu_video_btn_selector = 2131231843;
    
    public static int pd_post_menu_vote_btn_selector = 2131231844;
    
    public static int pd_publish_forum_delete = 2131231845;
    
    /**
     * pd_publish_forum_delete1 is likewise its own field, one above pd_publish_forum_delete
     * (2131231845, 2131231846); renaming either does not touch the other.
     */
    public static int pd_publish_forum_delete1 = 2131231846;
    
    public static int pd_publish_link_delete = 2131231847;
    
    public static int pd_publish_topic_delete = 2131231848;
    
    public static int pd_reply_post_dialog_img_del_btn = 2131231849;
    
    public static int pd_reply_post_input_bg = 2131231850;
    
    public static int pd_report_select = 2131231852;
    
    public static int pd_rom_download_btn_shape = 2131231853;
    
    public static int pd_search_edit_text_bg = 2131231854;
    
    public static int pd_search_history_item_bg = 2131231855;
    
    public static int pd_search_topic_item_bg = 2131231856;
    
    public static int pd_sel_topic = 2131231857;
    
    /**
     * The pd_share_* fields come in opposing pairs (ban and unban for both msg and post, pin and
     * un_pin), and every member of a pair holds a different value.
     */
    public static int pd_share_ban_bg = 2131231858;
    
    public static int pd_share_ban_msg = 2131231859;
    
    public static int pd_share_ban_post = 2131231860;
    
    public static int pd_share_copylink = 2131231861;
    
    public static int pd_share_del = 2131231862;
    
    public static int pd_share_dialog_cancel_btn_bg = 2131231864;
    
    public static int pd_share_edit = 2131231865;
    
    public static int pd_share_email = 2131231866;
    
    public static int pd_share_hide = 2131231867;
    
    public static int pd_share_pin = 2131231870;
    
    public static int pd_share_report = 2131231871;
    
    public static int pd_share_un_pin = 2131231872;
    
    public static int pd_share_unban_msg = 2131231873;
    
    public static int pd_share_unban_post = 2131231874;
    
    public static int pd_short_content_detail_forum_bg = 2131231875;
    
    public static int pd_sign_dialog_bg = 2131231877;
    
    /**
     * The thread moderation icons stamp, suppress and unsuppress are three separate fields with
     * three different values.
     */
    public static int pd_stamp_thread_icon = 2131231878;
    
    public static int pd_start_new_topic_bg = 2131231879;
    
    public static int pd_submit_photo_wall = 2131231880;
    
    public static int pd_suppress_thread_icon = 2131231881;
    
    /**
     * The switch background is an off/on pair with consecutive values, 2131231882 and 2131231883.
     */
    public static int pd_switch_bg_off = 2131231882;
    
    public static int pd_switch_bg_on = 2131231883;
    
    public static int pd_topic_icon = 2131231886;
    
    public static int pd_topic_item_bg = 2131231887;
    
    public static int pd_topic_item_pin_bg = 2131231888;
    
    public static int pd_topic_select_delete = 2131231889;
    
    public static int pd_unsupported_bg = 2131231890;
    
    public static int pd_unsuppress_thread_icon = 2131231891;
    
    public static int pd_user_group_tag_bg = 2131231892;
    
    public static int pd_video_cover_bg = 2131231893;
    
    public static int pd_video_mask = 2131231894;
    
    public static int pd_vote_panel_bg = 2131231895;
    
    public static int pd_vote_panel_interior_gray_bg = 2131231896;
    
    public static int pd_vote_panel_interior_white_bg = 2131231897;
    
    /**
     * The vote switch background, thumb and track are three consecutive values, 2131231899 to
     * 2131231901.
     */
    public static int pd_vote_switch_bg = 2131231899;
    
    public static int pd_vote_switch_thumb = 2131231900;
    
    public static int pd_vote_switch_track = 2131231901;
    
    public static int pd_voteoption_add = 2131231903;
    
    public static int pd_voteoption_delete = 2131231904;
    
    public static int pd_voteview_bg = 2131231905;
    
    public static int pd_web_view_progress_bar = 2131231906;
    
    public static int proposal_float_btn = 2131231927;
    
    /**
     * The td_event_* fields close the class as six consecutive values, 2131231991 to 2131231996.
     */
    public static int td_event_can_join_bg = 2131231991;
    
    public static int td_event_comment_bg = 2131231992;
    
    public static int td_event_expired_join_bg = 2131231993;
    
    public static int td_event_join_bg = 2131231994;
    
    public static int td_event_joined_bg = 2131231995;
    
    public static int td_event_user_message_bg = 2131231996;
}
