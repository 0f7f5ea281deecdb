/*
 * Table of layout resource identifiers, held as public static int fields on an abstract class that
 * has only static members and cannot itself be instantiated. None of the fields is final, so none
 * is a compile-time constant. Each read fetches the current value at run time, any code can assign
 * a new value that every later reader sees, and none can be used as a switch case label. Entries
 * are listed in alphabetical order of name, and the values rise in that same order from the first
 * entry to the last.
 */
package app.res.ids;

public abstract class LayoutResIds {
    /**
     * The order is strict: cu_xfc_profile_layout at 2131558494 precedes dialog_color_style at
     * 2131558515, and each later name holds a higher value.
     */
    public static int cu_xfc_profile_layout = 2131558494;
    public static int dialog_color_style = 2131558515;
    public static int item_character_token = 2131558671;
    public static int item_color_dot = 2131558672;
    public static int layout_nick_color_name = 2131558703;
    /**
     * From me_act_edit_input at 2131558730 to me_xfc_tg_item at 2131558865, the values run one
     * apart, except that 2131558798 and 2131558827 have no field.
     */
    public static int me_act_edit_input = 2131558730;
    /**
     * The 40 me_activity_ entries hold consecutive values from 2131558731 to 2131558770, so each
     * equals 2131558731 plus its place in this run counted from zero; me_activity_main sits 21
     * places in, at 2131558752.
     */
    public static int me_activity_about = 2131558731;
    public static int me_activity_act_edit = 2131558732;
    public static int me_activity_app_settings = 2131558733;
    public static int me_activity_avatar_pendant = 2131558734;
    public static int me_activity_badge = 2131558735;
    public static int me_activity_blocked_users = 2131558736;
    public static int me_activity_bootloader = 2131558737;
    public static int me_activity_change_background = 2131558738;
    public static int me_activity_change_region_language = 2131558739;
    public static int me_activity_chat_settings = 2131558740;
    public static int me_activity_chatting = 2131558741;
    public static int me_activity_draft = 2131558742;
    public static int me_activity_edit_avatar = 2131558743;
    public static int me_activity_edit_email = 2131558744;
    public static int me_activity_edit_nick_pendant = 2131558745;
    public static int me_activity_edit_nickname = 2131558746;
    public static int me_activity_edit_profile = 2131558747;
    public static int me_activity_edit_signature = 2131558748;
    public static int me_activity_feedback = 2131558749;
    public static int me_activity_follower_and_following = 2131558750;
    public static int me_activity_introduction = 2131558751;
    public static int me_activity_main = 2131558752;
    public static int me_activity_messages = 2131558753;
    public static int me_activity_my_favorites = 2131558754;
    public static int me_activity_notification_list = 2131558755;
    public static int me_activity_points_fun = 2131558756;
    public static int me_activity_post = 2131558757;
    public static int me_activity_privacy_settings = 2131558758;
    public static int me_activity_push_notification = 2131558759;
    public static int me_activity_replies = 2131558760;
    public static int me_activity_user_center = 2131558761;
    public static int me_activity_user_wait = 2131558762;
    public static int me_activity_welcome = 2131558763;
    public static int me_activity_xfc_card_bind = 2131558764;
    public static int me_activity_xfc_management_act_list = 2131558765;
    public static int me_activity_xfc_management_detail = 2131558766;
    public static int me_activity_xfc_management_list = 2131558767;
    public static int me_activity_xfc_profile = 2131558768;
    public static int me_activity_xfc_qr_code = 2131558769;
    public static int me_activity_xfc_verify_act_list = 2131558770;
    public static int me_app_about_bottom = 2131558771;
    public static int me_app_about_media_list = 2131558772;
    public static int me_app_about_top = 2131558773;
    /**
     * The seven me_app_settings_list_item_ variants hold consecutive values, 2131558774 to
     * 2131558780, in name order.
     */
    public static int me_app_settings_list_item_divider = 2131558774;
    public static int me_app_settings_list_item_only_title = 2131558775;
    public static int me_app_settings_list_item_sign_out = 2131558776;
    public static int me_app_settings_list_item_two_line = 2131558777;
    public static int me_app_settings_list_item_with_checkbox = 2131558778;
    public static int me_app_settings_list_item_with_checkbox_new = 2131558779;
    public static int me_app_settings_list_item_with_subtitle = 2131558780;
    public static int me_avatar_my_pendant_item = 2131558781;
    public static int me_avatar_square_pendant_item = 2131558782;
    public static int me_banner_item = 2131558783;
    public static int me_banner_view = 2131558784;
    public static int me_block_list_item = 2131558785;
    public static int me_change_bg_top_layout = 2131558786;
    public static int me_change_region_language_item = 2131558787;
    public static int me_chat_report_dialog = 2131558788;
    public static int me_chatting_appbar_layout = 2131558789;
    public static int me_chatting_emoji_grid_item = 2131558790;
    /**
     * The left and right chatting list items hold adjacent values, 2131558791 and 2131558792.
     */
    public static int me_chatting_list_item_left = 2131558791;
    public static int me_chatting_list_item_right = 2131558792;
    public static int me_chatting_panel_view = 2131558793;
    public static int me_chatting_smiley_view = 2131558794;
    public static int me_check_in_badge_item = 2131558795;
    public static int me_collected_badge_item = 2131558796;
    public static int me_comment_or_post_link = 2131558797;
    /**
     * The value just below this one, 2131558798, belongs to no field here, so it breaks the run of
     * consecutive values.
     */
    public static int me_dialog_level = 2131558799;
    public static int me_discover_list_item_last_hint = 2131558800;
    public static int me_draft_list_item_foot = 2131558801;
    public static int me_draft_list_item_link = 2131558802;
    public static int me_draft_list_item_onlycontent = 2131558803;
    public static int me_draft_list_item_pic = 2131558804;
    public static int me_draft_list_item_thread = 2131558805;
    public static int me_draft_list_item_video = 2131558806;
    public static int me_feedback_grid_item_add_img = 2131558807;
    public static int me_feedback_grid_item_img = 2131558808;
    public static int me_follower_and_following_list_item = 2131558809;
    /**
     * The 13 me_fragment_ entries hold consecutive values from 2131558810 to 2131558822.
     */
    public static int me_fragment_me = 2131558810;
    public static int me_fragment_me_estate_layout_new = 2131558811;
    public static int me_fragment_me_list_item = 2131558812;
    public static int me_fragment_me_points_item_view = 2131558813;
    public static int me_fragment_me_points_layout = 2131558814;
    public static int me_fragment_my_pendant = 2131558815;
    public static int me_fragment_notification = 2131558816;
    public static int me_fragment_pendant = 2131558817;
    public static int me_fragment_private_message = 2131558818;
    public static int me_fragment_unlock_fun = 2131558819;
    public static int me_fragment_user_center_posts = 2131558820;
    public static int me_fragment_user_center_replies = 2131558821;
    public static int me_fragment_user_profile = 2131558822;
    public static int me_hbby_item = 2131558823;
    public static int me_hbby_text_item = 2131558824;
    public static int me_home_load_more = 2131558825;
    public static int me_introduction_result_layout = 2131558826;
    /**
     * The value 2131558827, between me_introduction_result_layout and this entry, belongs to no
     * field here.
     */
    public static int me_item_nick_pendant = 2131558828;
    public static int me_item_user_medal_list = 2131558829;
    /**
     * The me_item_xfc_ entries hold consecutive values from 2131558830 to 2131558839, in name
     * order.
     */
    public static int me_item_xfc_act_managenment = 2131558830;
    public static int me_item_xfc_act_record = 2131558831;
    public static int me_item_xfc_act_sync = 2131558832;
    public static int me_item_xfc_act_write_off = 2131558833;
    public static int me_item_xfc_management_activity = 2131558834;
    public static int me_item_xfc_management_detail = 2131558835;
    public static int me_item_xfc_management_detail_info = 2131558836;
    public static int me_item_xfc_management_forum = 2131558837;
    public static int me_item_xfc_sort_condition = 2131558838;
    public static int me_item_xfc_verify_activity = 2131558839;
    public static int me_layout_check_in_badges = 2131558840;
    public static int me_list_item_only_title = 2131558841;
    public static int me_loading_image_view = 2131558842;
    public static int me_media_item = 2131558843;
    public static int me_msg_likes_list_item = 2131558844;
    public static int me_msg_notifications_item = 2131558845;
    public static int me_msg_notifications_item_official = 2131558846;
    public static int me_msg_official_list_item = 2131558847;
    public static int me_msg_private_list_item = 2131558848;
    public static int me_node_branch_item = 2131558849;
    public static int me_node_leaf_item = 2131558850;
    public static int me_notification_category_item = 2131558851;
    public static int me_notification_list_item_follow_btn = 2131558852;
    public static int me_notification_list_item_single_line = 2131558853;
    public static int me_notification_list_item_two_lines = 2131558854;
    public static int me_popup_window_layout = 2131558855;
    public static int me_private_messages_list_item = 2131558856;
    public static int me_push_notification_item = 2131558857;
    public static int me_push_notification_new_item = 2131558858;
    public static int me_smiley_page_item_view = 2131558859;
    public static int me_tag_item = 2131558860;
    public static int me_user_center_list_item_badge = 2131558861;
    public static int me_user_center_medal_item = 2131558862;
    public static int me_user_center_profile_top_info = 2131558863;
    public static int me_user_center_replies_list_item = 2131558864;
    public static int me_xfc_tg_item = 2131558865;
    /**
     * Past me_xfc_tg_item the values are no longer consecutive: msg_replies_list_item is 8 above
     * it, pd_activity_hobby a further 93 above, and test_item_character_token a further 194 above
     * that.
     */
    public static int msg_replies_list_item = 2131558873;
    public static int pd_activity_hobby = 2131558966;
    /**
     * This entry and item_character_token are separate fields with distinct values, 2131559160 and
     * 2131558671.
     */
    public static int test_item_character_token = 2131559160;
}
