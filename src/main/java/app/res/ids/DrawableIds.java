/*
 * Maps drawable resource names to int identifiers held in public static fields, so other code can
 * refer to a drawable by name instead of by its raw number. There is no logic here: every member
 * is a static int with an initializer, and the names ascend alphabetically while their values
 * ascend numerically with them. The fields are not final, so their values are not folded into
 * calling code as constants; each use loads the field's current value, and any assignment made
 * elsewhere is seen by every later reader.
 */
package app.res.ids;

/**
 * Abstract, so it cannot be instantiated with new; it declares no methods and exposes only static
 * fields.
 */
public abstract class DrawableIds {
   /**
    * The values rise with the names but are not consecutive: 2131230978 here is followed by
    * 2131230986, a gap of 8, so no id can be worked out from its neighbour's value.
    */
   public static int bg_color_select_item = 2131230978;
   public static int bg_emoji_item_normal = 2131230986;
   public static int bg_emoji_item_selected = 2131230987;
   public static int bg_nick_pendent_shape = 2131230993;
   /**
    * drawable_dot and drawable_ring hold adjacent values, 2131231132 and 2131231133, yet each
    * names its own resource; comparing ids shows only whether two fields refer to the same one.
    */
   public static int drawable_dot = 2131231132;
   public static int drawable_ring = 2131231133;
   public static int ic_xfc_card_top = 2131231396;
   public static int indicator_point_fun_shape = 2131231451;
   public static int me_act_status_end_bg = 2131231480;
   public static int me_act_status_offline_bg = 2131231481;
   public static int me_act_switch_selector = 2131231482;
   public static int me_add_id_bg = 2131231483;
   public static int me_badge_check_in_bg = 2131231484;
   public static int me_badge_collected_bg = 2131231485;
   /**
    * The run that starts at 2131231480 breaks here: me_badge_collected_bg is 2131231485 and this
    * field is 2131231488, so the two values in between have no field in this class.
    */
   public static int me_bg_chatting_input = 2131231488;
   public static int me_bg_comment_or_post = 2131231489;
   public static int me_bg_red_dot = 2131231490;
   public static int me_bootloader_bottom_bg = 2131231491;
   public static int me_bootloader_bottom_btn_bg = 2131231492;
   public static int me_bootloader_btn_click = 2131231493;
   public static int me_bootloader_btn_unclick = 2131231494;
   public static int me_bootloader_content_bg = 2131231495;
   public static int me_bootloader_correct = 2131231496;
   public static int me_bootloader_error = 2131231497;
   public static int me_change_avatar_btn_bg = 2131231498;
   public static int me_change_bg_tips_bg = 2131231499;
   public static int me_change_bg_top_bg = 2131231500;
   public static int me_chatting_bubble_left = 2131231501;
   public static int me_chatting_bubble_right = 2131231502;
   public static int me_check_state = 2131231503;
   public static int me_discover_topic_card_bg = 2131231504;
   public static int me_edit_icon = 2131231505;
   public static int me_edit_name_tips_bg = 2131231506;
   public static int me_edit_signature_bg = 2131231507;
   public static int me_estate_gold = 2131231508;
   public static int me_feedback_screenshot_bg = 2131231509;
   public static int me_follow_btn_shape = 2131231510;
   public static int me_fragment_right = 2131231511;
   public static int me_ic_chatting_choose_img = 2131231512;
   public static int me_ic_chatting_choose_img_disable = 2131231513;
   public static int me_ic_chatting_emoji = 2131231514;
   public static int me_ic_chatting_keyboard = 2131231515;
   public static int me_ic_chatting_send_msg = 2131231516;
   public static int me_ic_delete_white = 2131231517;
   public static int me_ic_me_favorite = 2131231518;
   public static int me_ic_me_messages = 2131231519;
   public static int me_ic_me_misssions = 2131231520;
   public static int me_ic_me_setup = 2131231521;
   public static int me_ic_rejected = 2131231522;
   public static int me_ic_settings = 2131231523;
   public static int me_image_input_bg = 2131231524;
   public static int me_input_edit_bg = 2131231525;
   public static int me_introduction_input_bg = 2131231526;
   public static int me_level_dialog_bg = 2131231527;
   public static int me_level_info_bot_bg = 2131231528;
   public static int me_logout_icon = 2131231529;
   public static int me_mission_go_btn_bg = 2131231530;
   public static int me_more_medal_icon = 2131231531;
   public static int me_newsbg_listpage = 2131231532;
   public static int me_notification_item_follow_btn_bg = 2131231533;
   public static int me_official_text_bg = 2131231534;
   public static int me_point_details_more = 2131231535;
   public static int me_points_unlock_function = 2131231536;
   public static int me_poit_lv_bg = 2131231537;
   public static int me_progress_loading = 2131231538;
   public static int me_quote_view_bg = 2131231539;
   public static int me_reply_view_bg = 2131231540;
   public static int me_report_dialog_bg = 2131231541;
   public static int me_round_dialog_first_item_selector = 2131231542;
   public static int me_round_dialog_middle_item_selector = 2131231543;
   public static int me_settings_about = 2131231544;
   public static int me_settings_feedback = 2131231545;
   public static int me_settings_language = 2131231546;
   public static int me_settings_night_mode = 2131231547;
   public static int me_settings_notifications = 2131231548;
   public static int me_settings_rate = 2131231549;
   public static int me_settings_region = 2131231550;
   public static int me_settings_share = 2131231551;
   public static int me_share_more = 2131231552;
   public static int me_smiley_dot_bg_normal = 2131231553;
   public static int me_smiley_dot_bg_selected = 2131231554;
   /**
    * Three consecutive values, 2131231555 to 2131231557; code that switches between these fields
    * must name each one explicitly rather than add an offset to another.
    */
   public static int me_submit_btn_normal = 2131231555;
   public static int me_submit_btn_pressed = 2131231556;
   public static int me_submit_btn_selector = 2131231557;
   public static int me_switch_bg_off = 2131231558;
   public static int me_switch_bg_on = 2131231559;
   public static int me_switch_selector = 2131231560;
   public static int me_user_center_list_status_badge = 2131231561;
   public static int me_user_center_medal = 2131231562;
   public static int me_user_profile_edit_bg = 2131231563;
   public static int me_user_profile_follow_bg = 2131231564;
   public static int me_user_profile_type_bg = 2131231565;
   public static int me_user_title_bg = 2131231566;
   public static int me_view_copy = 2131231567;
   public static int me_view_delete = 2131231568;
   public static int me_view_features_bg = 2131231569;
   public static int me_view_message = 2131231570;
   public static int me_view_tips = 2131231571;
   public static int me_visit_forum = 2131231572;
   /**
    * Another gap: me_visit_forum is 2131231572 and this field is 2131231575, so 2131231573 and
    * 2131231574 are not named here.
    */
   public static int me_xfc_management_detail_bg = 2131231575;
   public static int me_yellow_round_solid_shape = 2131231576;
   /**
    * The last three fields jump from 2131231576 to 2131231937 and then to 2131231977, the widest
    * spread in the list. A new entry placed by alphabetical order does not get a value that simply
    * continues the sequence.
    */
   public static int seekbar_progress_gradient = 2131231937;
   public static int seekbar_thumb_yellow = 2131231938;
   public static int slider_track_gradient = 2131231977;
}
