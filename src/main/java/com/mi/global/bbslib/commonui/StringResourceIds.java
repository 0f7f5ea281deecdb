/*
 * Holds a flat table of named int values, each a public static field of an abstract class that
 * declares no methods, so other code reads them as StringResourceIds.name and nothing here
 * computes, checks or looks anything up. The fields are not final, so javac does not inline them
 * into callers; each read fetches the field's current value at run time, and an assignment from
 * any class changes what every later reader sees. The static initializer assigns them in
 * declaration order, and since no field refers to another, that order affects no value.
 */
package com.mi.global.bbslib.commonui;

/**
 * Declared abstract with only static members, so it cannot be created with new and acts purely as
 * a namespace. A subclass would share these same static fields rather than get copies. Reads and
 * writes are plain field accesses with no volatile or locking, so under the Java memory model a
 * value assigned on one thread is not guaranteed to be visible to another thread without outside
 * synchronization.
 */
public abstract class StringResourceIds {

    /**
     * Values rise with name order through the first run of the table, which ends at
     * welcome_to_community. All values are positive and fit in an int: the largest in the class,
     * 2131888028, is 15595619 below Integer.MAX_VALUE (2147483647), so adding small offsets to
     * them would not overflow.
     */
    public static int account_sid = 2131886124;

    /**
     * This field and the one above differ by exactly 1 (2131886124 and 2131886125). The class
     * holds both and has no logic to pick one, so any choice between the plain and _test names has
     * to be made by the code that reads them.
     */
    public static int account_sid_test = 2131886125;

    /**
     * The jump from 2131886125 above to 2131886139 here shows that values are not contiguous. Code
     * must never derive one field's value by adding an offset to a neighbour's: 2131886125 + 1 =
     * 2131886126, and no field here holds that value.
     */
    public static int add_link_error = 2131886139;

    /**
     * add_link_error and add_linktext_error sit at consecutive values, 2131886139 and 2131886140,
     * but they remain separate fields. Using one name in place of the other still compiles, so the
     * compiler will not catch a swap between them.
     */
    public static int add_linktext_error = 2131886140;

    public static int alert_error_title = 2131886142;

    /**
     * The four autologin fields run from 2131886176 to 2131886179 with no gaps. This comes from
     * how the values were assigned, and the class does not enforce it, so no loop should step from
     * the first of these to the last.
     */
    public static int autologin_ask_cancel = 2131886176;

    public static int autologin_ask_ok = 2131886177;

    public static int autologin_summary = 2131886178;

    public static int autologin_title = 2131886179;

    /**
     * The bbs_ fields take 2131886188 through 2131886192 in a row. Two application-id fields
     * exist, this group's at 2131886189 and the unprefixed one at 2131886366, and they are
     * unrelated by value.
     */
    public static int bbs_app_name = 2131886188;

    public static int bbs_facebook_application_id = 2131886189;

    public static int bbs_fb_login_protocol_scheme = 2131886190;

    /**
     * The online and test key fields are consecutive, 2131886191 and 2131886192, like the
     * account_sid pair. Selecting between them is left to callers.
     */
    public static int bbs_verify_machine_online_key = 2131886191;

    public static int bbs_verify_machine_test_key = 2131886192;

    /**
     * The blacklist pair follows at 2131886193 and 2131886194, directly after the bbs_ run. This
     * is only because "bbs" sorts before "blacklist", not because the two groups belong together.
     */
    public static int blacklist_check_confirm = 2131886193;

    public static int blacklist_check_content = 2131886194;

    public static int can_not_add_topic = 2131886213;

    /**
     * copy (2131886266) and str_copy (2131887029) are different fields with different values.
     * Because Java resolves fields by exact identifier, a maintainer changing one must edit the
     * exact name the caller reads; the other is unaffected.
     */
    public static int copy = 2131886266;

    /**
     * day, hour, minute and month are spread through the table in name order rather than grouped:
     * 2131886269, 2131886424, 2131886492 and 2131886532. Code that needs all four has to name each
     * field, since no range of values covers only them.
     */
    public static int day = 2131886269;

    public static int email_cannot_100_characters = 2131886301;

    public static int error_init_player = 2131886305;

    public static int exited_current_beta_testing = 2131886308;

    public static int explain_contact_permission = 2131886361;

    /**
     * Both this field and the bbs_ application-id field are plain ints with no link between them.
     * Changing one leaves the other's value untouched.
     */
    public static int facebook_application_id = 2131886366;

    public static int facebook_client_token = 2131886367;

    public static int failed_exit_beta_testing = 2131886370;

    public static int file_provider_authorities = 2131886372;

    /**
     * following_autologin_title (2131886401) sorts after the autologin group but is 222 higher
     * than autologin_title (2131886179). Shared words in a name say nothing about the distance
     * between values.
     */
    public static int following_autologin_title = 2131886401;

    public static int forum_detail_add_follow = 2131886403;

    /**
     * The followers and posts count fields hold only an int key each. Any number to show beside
     * them must come from the caller, since this class carries no formatting code.
     */
    public static int forum_detail_followers_count = 2131886404;

    public static int forum_detail_posts_count = 2131886405;

    public static int forum_list_followers_count = 2131886406;

    public static int forum_member_count = 2131886407;

    public static int function_not_ready = 2131886408;

    public static int help_comment_on_success = 2131886420;

    public static int help_tag_hint = 2131886421;

    public static int hour = 2131886424;

    /**
     * logout_beta and lougout_beta_title have consecutive values, 2131886450 and 2131886451, but
     * their first words are spelled differently. Callers must use each identifier exactly as
     * declared.
     */
    public static int logout_beta = 2131886450;

    public static int lougout_beta_title = 2131886451;

    public static int max_image_selected_hint = 2131886490;

    public static int minute = 2131886492;

    public static int month = 2131886532;

    /**
     * post_share_something_new is 2131886728, which is 196 above month's 2131886532. Large gaps
     * like this occur between neighbours throughout the file.
     */
    public static int post_share_something_new = 2131886728;

    public static int recommended_topics = 2131886744;

    public static int security_alert_content = 2131886767;

    public static int security_alert_ok = 2131886768;

    public static int security_alert_title = 2131886769;

    public static int select_forum_hint = 2131886770;

    public static int select_product_hint = 2131886771;

    /**
     * slider_progress_accessibility (2131886779) comes before start_new_topic (2131886796), a jump
     * of 17 with nothing declared between them.
     */
    public static int slider_progress_accessibility = 2131886779;

    public static int start_new_topic = 2131886796;

    /**
     * ASCII name order puts digits before uppercase letters and uppercase before lowercase. So
     * str_1_day_ago (2131886835) comes first, then str_Join_failed (2131886836), then
     * str_a_moment_ago (2131886837), and the values rise in that same order.
     */
    public static int str_1_day_ago = 2131886835;

    /**
     * str_Join_failed differs only in letter case from the lowercase str_join prefix used by
     * str_join (2131887418) and its neighbours. Java identifiers are case-sensitive, so these are
     * unrelated fields with unrelated values.
     */
    public static int str_Join_failed = 2131886836;

    public static int str_a_moment_ago = 2131886837;

    /**
     * Several fields name an ending, each at its own value: str_act_end 2131886838,
     * str_activity_has_ended 2131886840, str_event_end 2131887285, str_topic_end 2131887829 and
     * str_renovation_event_end 2131887673. Choosing among them is up to the reading code.
     */
    public static int str_act_end = 2131886838;

    public static int str_act_title = 2131886839;

    public static int str_activity_has_ended = 2131886840;

    public static int str_activity_management_title = 2131886841;

    public static int str_activity_title = 2131886842;

    /**
     * str_add_link_title (2131886843) and str_link_add_title (2131887448) use the same words in a
     * different order. They are 605 apart by value and cannot replace each other.
     */
    public static int str_add_link_title = 2131886843;

    public static int str_add_link_videos = 2131886844;

    public static int str_add_model = 2131886845;

    /**
     * str_add_optings (2131886846) and str_optings (2131887560) share the odd word as it stands.
     * The shorter name is declared much later because of name order.
     */
    public static int str_add_optings = 2131886846;

    public static int str_add_to_imagery_tips = 2131886847;

    public static int str_add_topic_hint = 2131886848;

    public static int str_addcover_hint = 2131886849;

    public static int str_agree_imager_awards = 2131886850;

    /**
     * str_agree_one and str_agree_two are consecutive at 2131886851 and 2131886852. The numbered
     * words sort alphabetically, so they happen to land in counting order here, unlike the groups
     * further down.
     */
    public static int str_agree_one = 2131886851;

    public static int str_agree_two = 2131886852;

    public static int str_album = 2131886853;

    public static int str_all_photos = 2131886854;

    public static int str_all_replies = 2131886855;

    public static int str_all_you_manage = 2131886856;

    public static int str_allow_multiple_choics = 2131886857;

    public static int str_already_checked_in = 2131886858;

    public static int str_and = 2131886859;

    public static int str_answer_it = 2131886861;

    public static int str_app_introduce = 2131886862;

    /**
     * str_app_version and str_app_version_need are consecutive, 2131886863 and 2131886864. The gap
     * before str_ask_new_question at 2131886868 shows that neighbouring values can be three or
     * more apart.
     */
    public static int str_app_version = 2131886863;

    public static int str_app_version_need = 2131886864;

    public static int str_ask_new_question = 2131886868;

    public static int str_auth_alert_again_hint = 2131886869;

    public static int str_authorization = 2131886870;

    /**
     * The str_back_ fields form one unbroken run of fourteen values, from str_back at 2131886871
     * to str_back_to_themes_app at 2131886884. Since 2131886884 - 2131886871 + 1 = 14, the run has
     * no holes.
     */
    public static int str_back = 2131886871;

    /**
     * str_back_cancel is one of several cancel fields with distinct values. The others include
     * str_cancel 2131886934, str_dialog_cancel 2131887223, str_notified_cancel 2131887546,
     * str_privacy_agreement_dialog_cancel 2131887620 and autologin_ask_cancel 2131886176.
     */
    public static int str_back_cancel = 2131886872;

    public static int str_back_change_title = 2131886873;

    public static int str_back_delete_title = 2131886874;

    public static int str_back_discard_title = 2131886875;

    public static int str_back_dont_save = 2131886876;

    public static int str_back_later_title = 2131886877;

    public static int str_back_save_draft = 2131886878;

    public static int str_back_sub_draft_title = 2131886879;

    public static int str_back_sub_qa_title = 2131886880;

    public static int str_back_sub_title = 2131886881;

    public static int str_back_sure = 2131886882;

    public static int str_back_title = 2131886883;

    public static int str_back_to_themes_app = 2131886884;

    /**
     * The str_badge_ fields run from 2131886885 to 2131886890 in name order: collected,
     * description, expiration, store, tips, title. Any display order a screen needs must be set by
     * its own code.
     */
    public static int str_badge_collected = 2131886885;

    public static int str_badge_description = 2131886886;

    public static int str_badge_expiration = 2131886887;

    public static int str_badge_store = 2131886888;

    public static int str_badge_tips = 2131886889;

    public static int str_badge_title = 2131886890;

    /**
     * Ban-related fields are spread across both runs of the table: str_ban_user 2131886893,
     * str_user_has_been_banned 2131887880 and str_banned_user 2131888019 in the second run.
     * Searching the first run alone misses the last of these.
     */
    public static int str_ban_or_unban_fail = 2131886891;

    public static int str_ban_to_post = 2131886892;

    public static int str_ban_user = 2131886893;

    public static int str_ban_user_posting = 2131886894;

    public static int str_batch_message = 2131886895;

    public static int str_batch_message_dialog_content = 2131886896;

    public static int str_be_ban_toast = 2131886897;

    /**
     * Thirteen str_bl_ fields run without gaps from 2131886898 to 2131886910. That count follows
     * from 2131886910 - 2131886898 + 1 = 13.
     */
    public static int str_bl_apply_failed = 2131886898;

    public static int str_bl_apply_success = 2131886899;

    public static int str_bl_bottom_content_30ds = 2131886900;

    public static int str_bl_bottom_content_later_try = 2131886901;

    public static int str_bl_bottom_title_unlocking = 2131886902;

    public static int str_bl_btn_apply_unlocking = 2131886903;

    public static int str_bl_disabled = 2131886904;

    public static int str_bl_granted = 2131886905;

    public static int str_bl_granted_tips = 2131886906;

    public static int str_bl_limit_reached_tips = 2131886907;

    /**
     * str_bl_try_later (2131886908) and str_bl_try_minute (2131886909) differ by one value and one
     * word. Mixing them up still compiles.
     */
    public static int str_bl_try_later = 2131886908;

    public static int str_bl_try_minute = 2131886909;

    public static int str_bl_unlock = 2131886910;

    public static int str_blank = 2131886911;

    public static int str_block = 2131886912;

    /**
     * The str_block_content_ fields sort as end, list_item_one, list_item_three, list_item_two,
     * start, taking values 2131886913 to 2131886917. Their value order is therefore not the order
     * the words suggest, and code building text from them must name each field rather than walk
     * the values.
     */
    public static int str_block_content_end = 2131886913;

    public static int str_block_content_list_item_one = 2131886914;

    public static int str_block_content_list_item_three = 2131886915;

    public static int str_block_content_list_item_two = 2131886916;

    public static int str_block_content_start = 2131886917;

    public static int str_block_failed = 2131886918;

    public static int str_block_private_message = 2131886919;

    public static int str_block_success = 2131886920;

    /**
     * str_block_user (2131886921) and str_blocked_user (2131888020) differ by two letters and sit
     * in different runs. str_block_user_title (2131886923) and str_block_user_private_message
     * (2131886922) are further separate keys.
     */
    public static int str_block_user = 2131886921;

    public static int str_block_user_private_message = 2131886922;

    public static int str_block_user_title = 2131886923;

    /**
     * str_blocked_account (2131886924) and str_no_blocked_account (2131887518) are unrelated by
     * value even though their names pair up.
     */
    public static int str_blocked_account = 2131886924;

    public static int str_bootloader = 2131886925;

    public static int str_browse_library = 2131886926;

    public static int str_bt_choose = 2131886927;

    public static int str_by_sync = 2131886928;

    /**
     * str_cache_cleared (2131886929) and str_setting_cache (2131887740) are separate entries. Each
     * must be changed on its own.
     */
    public static int str_cache_cleared = 2131886929;

    public static int str_can_be_four_times = 2131886930;

    public static int str_can_not_post_xfc = 2131886931;

    public static int str_can_t_be_logged_out = 2131886932;

    public static int str_can_t_find_this_post = 2131886933;

    /**
     * str_cancel is 2131886934. The next field, str_change_avatar_limit, is 2131886936, so
     * 2131886935 is unused here.
     */
    public static int str_cancel = 2131886934;

    public static int str_change_avatar_limit = 2131886936;

    public static int str_change_bg_default = 2131886937;

    public static int str_change_data_center_tips = 2131886938;

    public static int str_change_my_frame = 2131886939;

    public static int str_change_profile_photo = 2131886940;

    public static int str_change_profile_photo_new = 2131886941;

    /**
     * The chat fields and their confirmations are split apart: str_chat_clear_history 2131886944
     * and str_chat_delete_chat 2131886945 are here. str_clear_chat_history_confirm is 2131886974,
     * str_delete_chat_confirm is 2131887050, and str_chat_clear_history_confirm and
     * str_chat_delete_chat_confirm are 2131888021 and 2131888022 in the second run.
     */
    public static int str_chat_banned = 2131886942;

    public static int str_chat_blocked = 2131886943;

    public static int str_chat_clear_history = 2131886944;

    public static int str_chat_delete_chat = 2131886945;

    public static int str_chat_move_black = 2131886946;

    public static int str_chat_settings_title = 2131886947;

    public static int str_check_details = 2131886948;

    public static int str_check_forum = 2131886949;

    /**
     * The check-in names are spread out: str_check_in 2131886950, str_check_in_badge 2131886951,
     * str_check_in_now 2131886952, str_already_checked_in 2131886858, str_checked_today
     * 2131886966, str_time_to_check_in 2131887824 and str_reminder_to_check_in 2131887672.
     */
    public static int str_check_in = 2131886950;

    public static int str_check_in_badge = 2131886951;

    public static int str_check_in_now = 2131886952;

    public static int str_check_in_push = 2131886953;

    public static int str_check_in_push_show = 2131886954;

    public static int str_check_polldate = 2131886955;

    public static int str_check_polltitle = 2131886956;

    public static int str_check_terms_rules = 2131886957;

    public static int str_check_the_required_items = 2131886958;

    public static int str_check_threadcontent = 2131886959;

    public static int str_check_threadtitle = 2131886960;

    /**
     * str_check_update (2131886961) and str_check_updates (2131886962) differ only by a trailing
     * s. Each is its own key.
     */
    public static int str_check_update = 2131886961;

    public static int str_check_updates = 2131886962;

    public static int str_check_vote_empty = 2131886963;

    /**
     * The vote-check fields str_check_vote_empty, str_check_vote_max_hint and
     * str_check_vote_max_options take 2131886963 to 2131886965. Any limit these keys refer to is
     * enforced outside this class.
     */
    public static int str_check_vote_max_hint = 2131886964;

    public static int str_check_vote_max_options = 2131886965;

    public static int str_checked_today = 2131886966;

    /**
     * str_choose_all_regions (2131886967) and str_choose_current_regions (2131886968) are
     * consecutive. The region switch fields str_region_switch_ok and str_region_switch_ok_new are
     * 2131887668 and 2131887669.
     */
    public static int str_choose_all_regions = 2131886967;

    public static int str_choose_current_regions = 2131886968;

    public static int str_choose_images = 2131886969;

    public static int str_choose_no = 2131886970;

    public static int str_choose_one_video = 2131886971;

    public static int str_choose_your_interest = 2131886972;

    public static int str_claim_reward = 2131886973;

    public static int str_clear_chat_history_confirm = 2131886974;

    public static int str_click_to_visit_xiaomi_store = 2131886975;

    public static int str_close = 2131886976;

    public static int str_color_palette_list = 2131886977;

    /**
     * str_colorful_limit_3_level contains a number in its name. The name is only an identifier;
     * the class holds no level value or check.
     */
    public static int str_colorful_limit_3_level = 2131886978;

    public static int str_colorful_nickname_tip = 2131886979;

    public static int str_colorful_restore = 2131886980;

    /**
     * The column fields str_column_added, str_column_deleted, str_column_post_lost and str_columns
     * are consecutive from 2131886981 to 2131886984. str_more_columns sits apart at 2131887495.
     */
    public static int str_column_added = 2131886981;

    public static int str_column_deleted = 2131886982;

    public static int str_column_post_lost = 2131886983;

    public static int str_columns = 2131886984;

    public static int str_come_and_join_us = 2131886985;

    /**
     * str_comment_be_deleted (2131886986) and str_comment_has_be_deleted (2131886987) are adjacent
     * and nearly identical in name. A caller picks one by exact identifier.
     */
    public static int str_comment_be_deleted = 2131886986;

    public static int str_comment_has_be_deleted = 2131886987;

    public static int str_comments = 2131886988;

    public static int str_community_picks = 2131886989;

    public static int str_community_points_system = 2131886990;

    /**
     * str_confirm (2131886991), str_dialog_confirm_btn_text (2131887225) and str_back_sure
     * (2131886882) are separate confirm-style keys.
     */
    public static int str_confirm = 2131886991;

    public static int str_confirm_accurate = 2131886992;

    public static int str_confirm_delete_search_history = 2131886993;

    public static int str_congratulations = 2131886994;

    public static int str_consent_to_participate = 2131886995;

    public static int str_contact = 2131886996;

    public static int str_contact_details = 2131886997;

    public static int str_contact_details_hint = 2131886998;

    public static int str_contact_us = 2131886999;

    public static int str_content_hidden_failed = 2131887000;

    public static int str_content_hidden_success = 2131887001;

    /**
     * The twenty-six str_content_reason_ fields run from abusive at 2131887003 to violent at
     * 2131887028 with no gaps, because 2131887028 - 2131887003 + 1 = 26. A list built in value
     * order would follow the alphabet.
     */
    public static int str_content_policy = 2131887002;

    public static int str_content_reason_abusive = 2131887003;

    public static int str_content_reason_ads_like = 2131887004;

    public static int str_content_reason_advertising_spam = 2131887005;

    public static int str_content_reason_animal_welfare = 2131887006;

    public static int str_content_reason_consumer_info = 2131887007;

    public static int str_content_reason_duplicated_post = 2131887008;

    public static int str_content_reason_election_risk = 2131887009;

    public static int str_content_reason_erotic = 2131887010;

    public static int str_content_reason_gender_violence = 2131887011;

    public static int str_content_reason_harmful_speech = 2131887012;

    /**
     * str_content_reason_illegal (2131887013) and str_content_reason_illegal_content (2131887014)
     * are distinct neighbours. The same holds for violence and violent further down.
     */
    public static int str_content_reason_illegal = 2131887013;

    public static int str_content_reason_illegal_content = 2131887014;

    public static int str_content_reason_ip_violation = 2131887015;

    public static int str_content_reason_malicious_irritation = 2131887016;

    public static int str_content_reason_minor_protection = 2131887017;

    public static int str_content_reason_nonsense = 2131887018;

    /**
     * str_content_reason_others is the seventeenth of the twenty-six reason fields, at 2131887019.
     * A list ordered by value would put it in the middle, not last.
     */
    public static int str_content_reason_others = 2131887019;

    public static int str_content_reason_political_related = 2131887020;

    public static int str_content_reason_privacy_violation = 2131887021;

    public static int str_content_reason_public_security = 2131887022;

    public static int str_content_reason_scam_fraud = 2131887023;

    public static int str_content_reason_self_harm = 2131887024;

    public static int str_content_reason_tc_violation = 2131887025;

    public static int str_content_reason_unsafe_product = 2131887026;

    public static int str_content_reason_violence = 2131887027;

    public static int str_content_reason_violent = 2131887028;

    /**
     * str_copy_success (2131887030) and str_copy_successful (2131887031) are consecutive and
     * differ only by a suffix. str_copy (2131887029) comes just before them.
     */
    public static int str_copy = 2131887029;

    public static int str_copy_success = 2131887030;

    public static int str_copy_successful = 2131887031;

    public static int str_copyright = 2131887032;

    public static int str_count_down = 2131887033;

    public static int str_country = 2131887034;

    public static int str_create_proposal_content_hint = 2131887035;

    public static int str_create_proposal_title = 2131887036;

    public static int str_creators_to_follow = 2131887037;

    public static int str_current_level = 2131887038;

    public static int str_date_title = 2131887039;

    /**
     * str_days_ago (2131887040) and str_1_day_ago (2131886835) are 205 apart. Singular and plural
     * forms are separate fields, so choosing between them by count is done by the caller.
     */
    public static int str_days_ago = 2131887040;

    public static int str_days_in_community = 2131887041;

    public static int str_default_already = 2131887042;

    public static int str_default_people = 2131887043;

    public static int str_default_vote = 2131887044;

    public static int str_delete = 2131887045;

    /**
     * The four str_delete_account_ fields take 2131887046 to 2131887049 in name order: content,
     * desc, done, title.
     */
    public static int str_delete_account_content = 2131887046;

    public static int str_delete_account_desc = 2131887047;

    public static int str_delete_account_done = 2131887048;

    public static int str_delete_account_title = 2131887049;

    public static int str_delete_chat_confirm = 2131887050;

    public static int str_delete_comment_tips = 2131887051;

    public static int str_delete_comment_title = 2131887052;

    /**
     * str_delete_history (2131887053) and its left and right button fields (2131887054,
     * 2131887055) are consecutive. str_confirm_delete_search_history is separate at 2131886993.
     */
    public static int str_delete_history = 2131887053;

    public static int str_delete_history_left_btn = 2131887054;

    public static int str_delete_history_right_btn = 2131887055;

    public static int str_delete_post = 2131887056;

    public static int str_delete_post_tips = 2131887057;

    public static int str_delete_post_title = 2131887058;

    public static int str_deleted = 2131887059;

    /**
     * The str_des_ prefix covers the largest block: 2131887060 to 2131887220 with exactly one
     * unused value, 2131887145. That gives 2131887220 - 2131887060 + 1 - 1 = 160 fields.
     */
    public static int str_des_action_failed = 2131887060;

    public static int str_des_action_success = 2131887061;

    public static int str_des_add_favorites = 2131887062;

    public static int str_des_add_image = 2131887063;

    public static int str_des_add_link = 2131887064;

    public static int str_des_add_option = 2131887065;

    public static int str_des_add_topic = 2131887066;

    public static int str_des_add_video = 2131887067;

    public static int str_des_approved = 2131887068;

    public static int str_des_attached_image = 2131887069;

    public static int str_des_attached_video = 2131887070;

    public static int str_des_back = 2131887071;

    public static int str_des_back_label = 2131887072;

    public static int str_des_bold_label = 2131887073;

    public static int str_des_bullet_list_label = 2131887074;

    public static int str_des_character_count = 2131887075;

    /**
     * str_des_character_count (2131887075) and str_des_character_count_initial (2131887076) are
     * separate keys. Any count text that includes a number is formatted by the caller.
     */
    public static int str_des_character_count_initial = 2131887076;

    public static int str_des_chat_et_hint = 2131887077;

    public static int str_des_check_in = 2131887078;

    public static int str_des_clear_history_btn = 2131887079;

    public static int str_des_close_dialog = 2131887080;

    public static int str_des_collapse_editor = 2131887081;

    public static int str_des_color_panel_label = 2131887082;

    public static int str_des_color_prefix = 2131887083;

    /**
     * str_des_comment_many (2131887084) sorts before str_des_comment_one (2131887085), so the many
     * form has the lower value. The like, liked and comment pairs all follow this pattern, and
     * code must not assume the one form comes first.
     */
    public static int str_des_comment_many = 2131887084;

    public static int str_des_comment_one = 2131887085;

    public static int str_des_comment_reply = 2131887086;

    public static int str_des_cover_image = 2131887087;

    public static int str_des_cover_label = 2131887088;

    public static int str_des_current_font_size_label = 2131887089;

    /**
     * str_des_day_check_in (2131887090) and str_des_day_not_check_in (2131887091) are a
     * consecutive pair. A caller picks one per day state.
     */
    public static int str_des_day_check_in = 2131887090;

    public static int str_des_day_not_check_in = 2131887091;

    public static int str_des_decrease_font_label = 2131887092;

    public static int str_des_dialog_close = 2131887093;

    public static int str_des_download = 2131887094;

    public static int str_des_download_images = 2131887095;

    public static int str_des_editor_area_label = 2131887096;

    public static int str_des_editor_label = 2131887097;

    public static int str_des_enlarge_image = 2131887098;

    public static int str_des_enter_search = 2131887099;

    /**
     * The five str_des_error_ fields run from network 2131887100 through parsing, server and
     * timeout to unexpected 2131887104. network_error in the second run (2131888017) is a
     * different field.
     */
    public static int str_des_error_network = 2131887100;

    public static int str_des_error_parsing = 2131887101;

    public static int str_des_error_server = 2131887102;

    public static int str_des_error_timeout = 2131887103;

    public static int str_des_error_unexpected = 2131887104;

    public static int str_des_expand_editor = 2131887105;

    public static int str_des_feed_avatar = 2131887106;

    public static int str_des_feed_item = 2131887107;

    public static int str_des_feed_name = 2131887108;

    public static int str_des_field_invalid = 2131887109;

    public static int str_des_font_size_label = 2131887110;

    public static int str_des_forum_avatar = 2131887111;

    public static int str_des_forum_label = 2131887112;

    public static int str_des_forum_name = 2131887113;

    public static int str_des_help_label = 2131887114;

    public static int str_des_image = 2131887115;

    public static int str_des_increase_font_label = 2131887116;

    public static int str_des_input_link_text = 2131887117;

    public static int str_des_insert_image_label = 2131887118;

    public static int str_des_insert_link_label = 2131887119;

    public static int str_des_insert_video_label = 2131887120;

    public static int str_des_italic_label = 2131887121;

    public static int str_des_joined_forum = 2131887122;

    public static int str_des_level_text = 2131887123;

    /**
     * str_des_like (2131887124), str_des_like_many, str_des_like_one, str_des_liked_many and
     * str_des_liked_one take five consecutive values up to 2131887128. str_des_unlike is separate
     * at 2131887198.
     */
    public static int str_des_like = 2131887124;

    public static int str_des_like_many = 2131887125;

    public static int str_des_like_one = 2131887126;

    public static int str_des_liked_many = 2131887127;

    public static int str_des_liked_one = 2131887128;

    /**
     * str_des_loading_complete (2131887129) and str_des_loading_data (2131887130) are adjacent.
     * alert_loading in the second run (2131888015) is unrelated.
     */
    public static int str_des_loading_complete = 2131887129;

    public static int str_des_loading_data = 2131887130;

    public static int str_des_menu_closed = 2131887131;

    public static int str_des_menu_info = 2131887132;

    public static int str_des_menu_unfold = 2131887133;

    public static int str_des_more = 2131887134;

    public static int str_des_need_help = 2131887135;

    public static int str_des_new_update = 2131887136;

    /**
     * str_des_next_month is 2131887137, while str_des_pre_month is 2131887155, 18 higher, because
     * "n" sorts before "p". Code must not infer previous or next from value order.
     */
    public static int str_des_next_month = 2131887137;

    public static int str_des_no_data = 2131887138;

    public static int str_des_open_date_picker = 2131887139;

    public static int str_des_open_popup = 2131887140;

    public static int str_des_options_label = 2131887141;

    public static int str_des_options_no_set_label = 2131887142;

    public static int str_des_ordered_list_label = 2131887143;

    /**
     * str_des_page_title (2131887144) and str_des_picture_preview (2131887146) bracket the only
     * unused value in the str_des_ block, 2131887145.
     */
    public static int str_des_page_title = 2131887144;

    public static int str_des_picture_preview = 2131887146;

    public static int str_des_pinned = 2131887147;

    public static int str_des_poll_options = 2131887148;

    public static int str_des_poll_title = 2131887149;

    public static int str_des_poll_total_votes = 2131887150;

    public static int str_des_popup_closed = 2131887151;

    public static int str_des_popup_open = 2131887152;

    public static int str_des_post_editor = 2131887153;

    public static int str_des_post_link_hint = 2131887154;

    public static int str_des_pre_month = 2131887155;

    public static int str_des_preview_image = 2131887156;

    public static int str_des_progress_level = 2131887157;

    /**
     * The refresh fields from str_des_refresh (2131887162) to str_des_refreshing (2131887168) are
     * seven consecutive values. str_des_pull_to_refresh sits just before at 2131887158, and
     * str_refresh_in_1_minute is far off at 2131887667.
     */
    public static int str_des_pull_to_refresh = 2131887158;

    /**
     * str_des_received_message (2131887159) and str_des_received_messages (2131887160) differ only
     * by the final s. Which one fits a given count is for the caller to decide.
     */
    public static int str_des_received_message = 2131887159;

    public static int str_des_received_messages = 2131887160;

    public static int str_des_recommend_post = 2131887161;

    public static int str_des_refresh = 2131887162;

    public static int str_des_refresh_complete = 2131887163;

    public static int str_des_refresh_post = 2131887164;

    public static int str_des_refresh_progress = 2131887165;

    public static int str_des_refresh_updated = 2131887166;

    public static int str_des_refresh_updating = 2131887167;

    public static int str_des_refreshing = 2131887168;

    public static int str_des_remaining_images = 2131887169;

    public static int str_des_remove_favorites = 2131887170;

    public static int str_des_remove_image = 2131887171;

    public static int str_des_remove_option = 2131887172;

    public static int str_des_remove_topic = 2131887173;

    public static int str_des_remove_topic_label = 2131887174;

    public static int str_des_remove_video = 2131887175;

    public static int str_des_scan_code = 2131887176;

    public static int str_des_scrollable_hint = 2131887177;

    public static int str_des_sel_image = 2131887178;

    public static int str_des_send_msg = 2131887179;

    public static int str_des_share = 2131887180;

    public static int str_des_show_emoji = 2131887181;

    public static int str_des_solved = 2131887182;

    public static int str_des_stamp = 2131887183;

    public static int str_des_start_to_end = 2131887184;

    public static int str_des_synchronize_email = 2131887185;

    public static int str_des_tab = 2131887186;

    public static int str_des_take_photo = 2131887187;

    public static int str_des_tap_post = 2131887188;

    public static int str_des_text_color_label = 2131887189;

    public static int str_des_text_style = 2131887190;

    public static int str_des_text_style_label = 2131887191;

    public static int str_des_text_views = 2131887192;

    public static int str_des_title_input_label = 2131887193;

    public static int str_des_topic_item_label = 2131887194;

    public static int str_des_topic_label = 2131887195;

    public static int str_des_topic_text = 2131887196;

    public static int str_des_topics_list_label = 2131887197;

    public static int str_des_unlike = 2131887198;

    public static int str_des_user_profile_picture = 2131887199;

    /**
     * The thirteen str_des_video_ fields run from exit_fullscreen at 2131887200 to volume_up at
     * 2131887212. In name order, exit_fullscreen comes before fullscreen, mute before unmute, and
     * volume_down before volume_up.
     */
    public static int str_des_video_exit_fullscreen = 2131887200;

    public static int str_des_video_fullscreen = 2131887201;

    public static int str_des_video_item_desc = 2131887202;

    public static int str_des_video_mute = 2131887203;

    public static int str_des_video_no_title = 2131887204;

    public static int str_des_video_pause = 2131887205;

    public static int str_des_video_play = 2131887206;

    public static int str_des_video_progress = 2131887207;

    public static int str_des_video_time_description = 2131887208;

    public static int str_des_video_title = 2131887209;

    public static int str_des_video_unmute = 2131887210;

    public static int str_des_video_volume_down = 2131887211;

    public static int str_des_video_volume_up = 2131887212;

    public static int str_des_view_xfc_events = 2131887213;

    /**
     * The four str_des_voting_ fields take 2131887214 to 2131887217: has_ended, not_start, open,
     * progress. Mapping a vote state to one of them is caller logic.
     */
    public static int str_des_voting_has_ended = 2131887214;

    public static int str_des_voting_not_start = 2131887215;

    public static int str_des_voting_open = 2131887216;

    public static int str_des_voting_progress = 2131887217;

    public static int str_des_xfc_scan_code = 2131887218;

    /**
     * str_des_zoom_in_on_the_image (2131887219) and str_des_zoom_in_out_the_image (2131887220)
     * close the str_des_ block. Their names differ by one word.
     */
    public static int str_des_zoom_in_on_the_image = 2131887219;

    public static int str_des_zoom_in_out_the_image = 2131887220;

    public static int str_description_optional = 2131887221;

    public static int str_dialog_add = 2131887222;

    public static int str_dialog_cancel = 2131887223;

    public static int str_dialog_color_full_check_content = 2131887224;

    public static int str_dialog_confirm_btn_text = 2131887225;

    /**
     * str_dialog_ok, str_dialog_ok_show, str_dialog_ok_show1 and str_dialog_ok_show2 run from
     * 2131887226 to 2131887229. The numbered suffixes are just part of the identifiers.
     */
    public static int str_dialog_ok = 2131887226;

    public static int str_dialog_ok_show = 2131887227;

    public static int str_dialog_ok_show1 = 2131887228;

    public static int str_dialog_ok_show2 = 2131887229;

    public static int str_dialog_reset = 2131887230;

    public static int str_dialog_update = 2131887231;

    public static int str_different_city_detected = 2131887232;

    public static int str_disagree = 2131887233;

    public static int str_discover = 2131887234;

    public static int str_discover_following_desc = 2131887235;

    public static int str_discover_following_explore = 2131887236;

    public static int str_discover_sign_in = 2131887237;

    public static int str_discussion = 2131887238;

    public static int str_download = 2131887239;

    /**
     * Draft fields are spread out: str_draft_dialog_content 2131887240, str_drafts 2131887244,
     * str_me_drafts 2131887464, str_no_drafts 2131887522, str_total_draft 2131887835 and
     * str_back_save_draft 2131886878.
     */
    public static int str_draft_dialog_content = 2131887240;

    public static int str_draft_dialog_title = 2131887241;

    public static int str_draft_no_content = 2131887242;

    public static int str_draft_no_title = 2131887243;

    public static int str_drafts = 2131887244;

    /**
     * str_e_mail (2131887245) and str_email (2131887254) differ only by an underscore and sit nine
     * values apart. Many other email fields follow, so an edit must target the exact name.
     */
    public static int str_e_mail = 2131887245;

    public static int str_edit = 2131887246;

    public static int str_edit_email = 2131887247;

    public static int str_edit_name_tips = 2131887248;

    public static int str_edit_nickname = 2131887249;

    public static int str_edit_pendant = 2131887250;

    public static int str_edit_profile = 2131887251;

    public static int str_edit_save = 2131887252;

    public static int str_edit_signature = 2131887253;

    public static int str_email = 2131887254;

    public static int str_email_check = 2131887255;

    public static int str_email_check_new1 = 2131887256;

    public static int str_email_content = 2131887257;

    public static int str_email_exit = 2131887258;

    /**
     * Several fields cover email checks: str_email_incorrect 2131887259, str_email_required
     * 2131887261, str_invalid_email 2131887417, str_fill_the_correct_email 2131887325 and
     * str_please_enter_valid_email_address 2131887588. Each is independent.
     */
    public static int str_email_incorrect = 2131887259;

    public static int str_email_notifications = 2131887260;

    public static int str_email_required = 2131887261;

    public static int str_email_saved_successfully = 2131887262;

    public static int str_email_tips = 2131887263;

    public static int str_email_title_latest_news = 2131887264;

    public static int str_empty = 2131887265;

    public static int str_empty_post = 2131887266;

    public static int str_end_time = 2131887267;

    public static int str_enter_email = 2131887268;

    public static int str_enter_your_email = 2131887269;

    /**
     * The image upload errors (ban, limit_size, timed_out, type) take 2131887270 to 2131887273.
     * The video set with the same suffixes takes 2131887275 to 2131887278. Each video value is the
     * image value plus 5 only because str_error_upload_other (2131887274) sorts between them, so
     * no code should compute one from the other.
     */
    public static int str_error_image_upload_ban = 2131887270;

    public static int str_error_image_upload_limit_size = 2131887271;

    public static int str_error_image_upload_timed_out = 2131887272;

    public static int str_error_image_upload_type = 2131887273;

    public static int str_error_upload_other = 2131887274;

    public static int str_error_video_upload_ban = 2131887275;

    public static int str_error_video_upload_limit_size = 2131887276;

    public static int str_error_video_upload_timed_out = 2131887277;

    public static int str_error_video_upload_type = 2131887278;

    public static int str_event = 2131887279;

    public static int str_event_allowed = 2131887280;

    /**
     * str_event_applied_title is 2131887281 and the next field is 2131887283, then 2131887285. So
     * 2131887282 and 2131887284 match no field.
     */
    public static int str_event_applied_title = 2131887281;

    public static int str_event_applyuser_empty = 2131887283;

    public static int str_event_end = 2131887285;

    public static int str_event_expired_hint = 2131887286;

    public static int str_event_join_ddl = 2131887287;

    public static int str_event_join_expired = 2131887288;

    public static int str_event_join_hint = 2131887289;

    public static int str_event_join_numbers = 2131887290;

    public static int str_event_join_success = 2131887291;

    public static int str_event_join_time = 2131887292;

    /**
     * The str_event_join_ fields run from ddl 2131887287 to venue 2131887295 in name order. Labels
     * such as time, type, users and venue are distinct keys.
     */
    public static int str_event_join_type = 2131887293;

    public static int str_event_join_users = 2131887294;

    public static int str_event_join_venue = 2131887295;

    public static int str_event_joined_hint = 2131887296;

    public static int str_event_not_found_err = 2131887297;

    public static int str_event_not_qualified = 2131887298;

    public static int str_event_not_verified = 2131887299;

    public static int str_event_notification_title = 2131887300;

    public static int str_event_post_submitted = 2131887301;

    public static int str_event_signup_comment_hint = 2131887302;

    public static int str_event_signup_inputempty_hint = 2131887303;

    public static int str_event_signup_inputformat_error = 2131887304;

    public static int str_event_tab_title = 2131887305;

    public static int str_event_txt_label = 2131887306;

    /**
     * str_event_txt_label (2131887306) and its in_ended and in_process variants (2131887307,
     * 2131887308) are consecutive. A caller selects one per event state.
     */
    public static int str_event_txt_label_in_ended = 2131887307;

    public static int str_event_txt_label_in_process = 2131887308;

    public static int str_event_unjoin_dailog_content = 2131887309;

    public static int str_exceed_level = 2131887310;

    public static int str_expiry_date = 2131887312;

    public static int str_explain_report_hint = 2131887313;

    public static int str_explanation_content_illegal = 2131887314;

    public static int str_facebook = 2131887315;

    public static int str_failed_to_save = 2131887317;

    public static int str_favorites_before_5 = 2131887318;

    public static int str_favourite_topics_0_5 = 2131887319;

    public static int str_feature_more = 2131887320;

    public static int str_featured_posts = 2131887321;

    public static int str_featured_posts_op_tip = 2131887322;

    public static int str_feedback_email = 2131887323;

    public static int str_feedback_hint = 2131887324;

    public static int str_fill_the_correct_email = 2131887325;

    public static int str_finish = 2131887326;

    public static int str_finish_mission_hint = 2131887327;

    public static int str_flow_block_tip = 2131887328;

    public static int str_flow_failed = 2131887329;

    public static int str_follow = 2131887330;

    public static int str_follow_failed = 2131887331;

    public static int str_followed_successfully = 2131887332;

    public static int str_follower = 2131887333;

    /**
     * str_follower_mult_count (2131887334) and str_follower_one_count (2131887335) are followed by
     * str_follower_push (2131887336) before str_follower_zero_count (2131887337). The three count
     * forms are therefore not adjacent.
     */
    public static int str_follower_mult_count = 2131887334;

    public static int str_follower_one_count = 2131887335;

    public static int str_follower_push = 2131887336;

    public static int str_follower_zero_count = 2131887337;

    public static int str_following = 2131887338;

    public static int str_following_all = 2131887339;

    public static int str_font_color = 2131887340;

    public static int str_form_required = 2131887342;

    public static int str_forum = 2131887343;

    /**
     * str_forum_pined (2131887346) and str_forum_un_pined (2131887347) pair with str_topic_pined
     * 2131887831 and str_topic_un_pined 2131887833, which have str_topic_symbol between them.
     */
    public static int str_forum_change_ex_date = 2131887344;

    public static int str_forum_name = 2131887345;

    public static int str_forum_pined = 2131887346;

    public static int str_forum_un_pined = 2131887347;

    public static int str_full_text = 2131887348;

    /**
     * The four str_funcation_ fields are kept with that spelling as they stand, from 2131887349 to
     * 2131887353, and str_funcation_pendant is the last. Callers must match these identifiers
     * exactly.
     */
    public static int str_funcation_background = 2131887349;

    public static int str_funcation_background_text = 2131887350;

    public static int str_funcation_name_pandent_text = 2131887351;

    public static int str_funcation_name_text = 2131887352;

    public static int str_funcation_pendant = 2131887353;

    public static int str_give_nickname_hint = 2131887354;

    public static int str_go = 2131887355;

    public static int str_go_head = 2131887357;

    public static int str_go_to_discover = 2131887358;

    public static int str_go_to_settings = 2131887359;

    public static int str_got_it = 2131887360;

    public static int str_great_content = 2131887361;

    public static int str_greeting_send_out = 2131887362;

    /**
     * The str_growth_ fields take 2131887363 to 2131887372. str_growth_item_finish (2131887366)
     * and str_growth_item_unfinish (2131887367) are a consecutive pair.
     */
    public static int str_growth_finish_text1 = 2131887363;

    public static int str_growth_finish_text2 = 2131887364;

    public static int str_growth_item_experience_one = 2131887365;

    public static int str_growth_item_finish = 2131887366;

    public static int str_growth_item_unfinish = 2131887367;

    public static int str_growth_no_help = 2131887368;

    public static int str_growth_no_missions = 2131887369;

    public static int str_growth_no_topic = 2131887370;

    public static int str_growth_plan_title = 2131887371;

    public static int str_growth_title = 2131887372;

    public static int str_guest = 2131887373;

    public static int str_guide_tips = 2131887374;

    public static int str_has_been_approved = 2131887375;

    public static int str_hdl_featured = 2131887376;

    public static int str_help_item_likes = 2131887377;

    public static int str_help_item_replies = 2131887378;

    /**
     * str_help_item_replies (2131887378) and str_help_item_reply (2131887379) differ only by
     * number form. Choosing one is done by the caller.
     */
    public static int str_help_item_reply = 2131887379;

    public static int str_help_publish = 2131887380;

    public static int str_help_tab_all = 2131887381;

    public static int str_here = 2131887382;

    public static int str_here_is_your_award = 2131887383;

    public static int str_hide = 2131887384;

    public static int str_hide_content = 2131887385;

    public static int str_hide_title = 2131887386;

    public static int str_hobby_modify_times = 2131887387;

    public static int str_hobby_text = 2131887388;

    public static int str_home_privacy = 2131887389;

    public static int str_hot_topic = 2131887390;

    public static int str_illegal_words_hint = 2131887391;

    public static int str_image = 2131887392;

    public static int str_image_drag_tips = 2131887393;

    public static int str_image_saved = 2131887394;

    public static int str_imagery_awards = 2131887395;

    public static int str_imagery_email = 2131887396;

    public static int str_imagery_nick_name = 2131887397;

    /**
     * str_images_limit, str_images_optional and str_images_required run from 2131887398 to
     * 2131887400. str_upload_limit_four (2131887876) is separate.
     */
    public static int str_images_limit = 2131887398;

    public static int str_images_optional = 2131887399;

    public static int str_images_required = 2131887400;

    public static int str_img_change_not_default = 2131887401;

    public static int str_img_default_dialog_content = 2131887402;

    public static int str_img_review_failed = 2131887403;

    public static int str_img_under_review = 2131887404;

    /**
     * str_input_content_hint (2131887406) and str_inputcontent_hint (2131887408) differ only by an
     * underscore, with str_input_too_long between them. str_inputtitle_hint (2131887409) follows.
     * The value 2131887405 before this group matches no field.
     */
    public static int str_input_content_hint = 2131887406;

    public static int str_input_too_long = 2131887407;

    public static int str_inputcontent_hint = 2131887408;

    public static int str_inputtitle_hint = 2131887409;

    public static int str_instagram = 2131887410;

    public static int str_install_app = 2131887411;

    public static int str_interest_content = 2131887412;

    public static int str_interested_modify_times = 2131887413;

    public static int str_interested_product = 2131887414;

    public static int str_interested_products = 2131887415;

    public static int str_introduction_hint = 2131887416;

    public static int str_invalid_email = 2131887417;

    /**
     * The str_join and str_joined fields take 2131887418 to 2131887425 in name order. str_join_us
     * and str_join_us_new are consecutive at 2131887422 and 2131887423.
     */
    public static int str_join = 2131887418;

    public static int str_join_forums = 2131887419;

    public static int str_join_success_tips = 2131887420;

    public static int str_join_to_comment = 2131887421;

    public static int str_join_us = 2131887422;

    public static int str_join_us_new = 2131887423;

    public static int str_joined = 2131887424;

    public static int str_joined_successfully = 2131887425;

    public static int str_just_a_sec = 2131887426;

    public static int str_last_hint_favourite = 2131887427;

    public static int str_last_hint_posts = 2131887428;

    public static int str_last_hint_replies = 2131887429;

    public static int str_lasted_comment = 2131887430;

    public static int str_lasted_post = 2131887431;

    public static int str_latest_posts = 2131887432;

    public static int str_latest_version_tip = 2131887433;

    public static int str_learn_about = 2131887434;

    public static int str_least_one_forum = 2131887435;

    public static int str_least_one_user = 2131887436;

    public static int str_least_topic = 2131887437;

    /**
     * The str_level_ fields run from 2131887438 to 2131887444. str_current_level (2131887038) and
     * str_unlock_level (2131887866) sit elsewhere by name.
     */
    public static int str_level_experience_one = 2131887438;

    public static int str_level_next_level = 2131887439;

    public static int str_level_one_welcome = 2131887440;

    public static int str_level_point_details = 2131887441;

    public static int str_level_title = 2131887442;

    public static int str_level_unlock_title = 2131887443;

    public static int str_level_view = 2131887444;

    public static int str_like_push = 2131887445;

    public static int str_limit_pinned_forum_tip = 2131887446;

    public static int str_limit_pinned_topic_tip = 2131887447;

    public static int str_link_add_title = 2131887448;

    public static int str_link_text_title = 2131887449;

    public static int str_location = 2131887450;

    public static int str_log_out_of_xfc = 2131887451;

    /**
     * The login and logout fields run 2131887452 to 2131887459. str_login_out_success (2131887455)
     * and str_logout_success (2131887459) are different keys four apart, and str_not_login in the
     * second run is 2131888025.
     */
    public static int str_login_failed = 2131887452;

    public static int str_login_lost = 2131887453;

    public static int str_login_out_failed = 2131887454;

    public static int str_login_out_success = 2131887455;

    public static int str_login_success = 2131887456;

    public static int str_login_system_failed = 2131887457;

    public static int str_logout = 2131887458;

    public static int str_logout_success = 2131887459;

    public static int str_manage_preference = 2131887460;

    /**
     * The str_me_ fields form an unbroken run of sixteen values, 2131887461 to 2131887476. Names
     * such as str_me_misssions and str_me_mymisssions are identifiers as they stand.
     */
    public static int str_me_ab = 2131887461;

    public static int str_me_badges = 2131887462;

    public static int str_me_coin = 2131887463;

    public static int str_me_drafts = 2131887464;

    public static int str_me_favorites = 2131887465;

    public static int str_me_frame_center = 2131887466;

    public static int str_me_icon_frames = 2131887467;

    public static int str_me_messages = 2131887468;

    public static int str_me_misssions = 2131887469;

    public static int str_me_my_frames = 2131887470;

    public static int str_me_my_tasks_details = 2131887471;

    public static int str_me_mymisssions = 2131887472;

    public static int str_me_points = 2131887473;

    public static int str_me_profile = 2131887474;

    public static int str_me_questions = 2131887475;

    public static int str_me_setup = 2131887476;

    /**
     * str_member_mult_count, str_member_one_count and str_member_zero_count are consecutive at
     * 2131887477 to 2131887479. As with the follower set, the order is many, one, zero.
     */
    public static int str_member_mult_count = 2131887477;

    public static int str_member_one_count = 2131887478;

    public static int str_member_zero_count = 2131887479;

    public static int str_membership_full = 2131887480;

    public static int str_menu_ask = 2131887481;

    public static int str_menu_thread = 2131887482;

    public static int str_message_all = 2131887483;

    public static int str_message_all_show = 2131887484;

    public static int str_message_push = 2131887485;

    public static int str_message_type_push = 2131887486;

    public static int str_message_type_site = 2131887487;

    public static int str_mi_coins = 2131887488;

    public static int str_mid_text = 2131887489;

    /**
     * str_mid_text is 2131887489 and str_miss_gp_module is 2131887491, so 2131887490 matches no
     * field.
     */
    public static int str_miss_gp_module = 2131887491;

    public static int str_miui = 2131887492;

    public static int str_miui_beta_testing = 2131887493;

    public static int str_more = 2131887494;

    public static int str_more_columns = 2131887495;

    public static int str_move = 2131887496;

    public static int str_move_post_title = 2131887497;

    public static int str_my_favorites = 2131887498;

    public static int str_my_profile = 2131887499;

    public static int str_name_have_changed = 2131887500;

    public static int str_name_hint = 2131887501;

    public static int str_name_text = 2131887502;

    public static int str_need_point_level = 2131887503;

    public static int str_new_poll = 2131887504;

    public static int str_new_requests = 2131887505;

    public static int str_new_thread = 2131887506;

    public static int str_next = 2131887507;

    public static int str_nice_to_meet_you = 2131887508;

    public static int str_nick_name_len_tips = 2131887509;

    public static int str_nick_pendant_limit_4_level = 2131887510;

    /**
     * The nickname fields str_nickname through str_nickname_saved_successfully run from 2131887511
     * to 2131887516. str_nick_name_len_tips (2131887509) and str_nickname_len_invalid (2131887513)
     * are distinct length-related keys.
     */
    public static int str_nickname = 2131887511;

    public static int str_nickname_input_hint = 2131887512;

    public static int str_nickname_len_invalid = 2131887513;

    public static int str_nickname_occupied = 2131887514;

    public static int str_nickname_pendant = 2131887515;

    public static int str_nickname_saved_successfully = 2131887516;

    public static int str_no = 2131887517;

    public static int str_no_blocked_account = 2131887518;

    public static int str_no_chance_to_edit_name = 2131887519;

    public static int str_no_comments = 2131887520;

    public static int str_no_current_activity = 2131887521;

    public static int str_no_drafts = 2131887522;

    public static int str_no_items_here = 2131887523;

    public static int str_no_membership_application = 2131887524;

    public static int str_no_more_photo = 2131887525;

    public static int str_no_pendant_tip = 2131887526;

    public static int str_no_permission_create_topic = 2131887527;

    public static int str_no_posts = 2131887528;

    public static int str_no_questions_hint = 2131887529;

    public static int str_no_replies = 2131887530;

    public static int str_no_search = 2131887531;

    public static int str_no_update = 2131887532;

    /**
     * str_not_earlier_than_start_time (2131887533) and str_not_greater_than_end_time (2131887534)
     * relate to str_start_time (2131887776) and str_end_time (2131887267) only by name. Any time
     * comparison happens in the caller.
     */
    public static int str_not_earlier_than_start_time = 2131887533;

    public static int str_not_greater_than_end_time = 2131887534;

    public static int str_not_install_app = 2131887535;

    public static int str_not_now = 2131887536;

    public static int str_not_recognized = 2131887537;

    public static int str_not_sign_in_placeholder = 2131887538;

    /**
     * The str_notification_ fields run 2131887539 to 2131887545. str_setting_notification
     * (2131887746) and str_turn_off_notifications (2131887837) are separate.
     */
    public static int str_notification = 2131887539;

    public static int str_notification_community = 2131887540;

    public static int str_notification_favorites = 2131887541;

    public static int str_notification_followers = 2131887542;

    public static int str_notification_likes = 2131887543;

    public static int str_notification_qa = 2131887544;

    public static int str_notification_replies = 2131887545;

    public static int str_notified_cancel = 2131887546;

    public static int str_notified_ok = 2131887547;

    public static int str_notified_title = 2131887548;

    public static int str_notify_all_info = 2131887549;

    public static int str_notify_color_set = 2131887550;

    public static int str_notify_event_info = 2131887551;

    public static int str_notify_special_events_tip = 2131887552;

    public static int str_notify_tip = 2131887553;

    /**
     * str_official is 2131887554 and str_on_your_mind is 2131887556, so 2131887555 matches no
     * field.
     */
    public static int str_official = 2131887554;

    public static int str_on_your_mind = 2131887556;

    public static int str_one_chance_hint = 2131887557;

    public static int str_only_members_can_comment = 2131887558;

    public static int str_open_point_details = 2131887559;

    public static int str_optings = 2131887560;

    public static int str_other_articles = 2131887561;

    public static int str_over_3_times = 2131887562;

    public static int str_paste_a_link = 2131887564;

    public static int str_paste_a_link_video = 2131887565;

    public static int str_paste_a_yt_link = 2131887566;

    public static int str_pd_myposts = 2131887567;

    public static int str_pd_myreplies = 2131887568;

    public static int str_peoples_participated = 2131887569;

    public static int str_permanent = 2131887570;

    /**
     * The seven str_permission_ fields take 2131887571 to 2131887577, from access_file to
     * use_camera. str_push_permission (2131887654) and str_request_notification_permission
     * (2131887698) sit elsewhere.
     */
    public static int str_permission_access_file = 2131887571;

    public static int str_permission_device_info = 2131887572;

    public static int str_permission_rationale_tip = 2131887573;

    public static int str_permission_request = 2131887574;

    public static int str_permission_save_image = 2131887575;

    public static int str_permission_upload_image = 2131887576;

    public static int str_permission_use_camera = 2131887577;

    public static int str_personal_information = 2131887578;

    public static int str_photo_view_post = 2131887579;

    public static int str_photo_wall = 2131887580;

    public static int str_photo_wall_tips = 2131887581;

    public static int str_pin = 2131887582;

    public static int str_pin_post = 2131887583;

    public static int str_pin_to_forum = 2131887584;

    public static int str_pin_to_topic = 2131887585;

    public static int str_please_complete_all_sections = 2131887586;

    public static int str_please_enter_description = 2131887587;

    public static int str_please_enter_valid_email_address = 2131887588;

    public static int str_please_enter_your_email_address = 2131887589;

    /**
     * str_please_fill_email (2131887590) and str_please_enter_your_email_address (2131887589) are
     * adjacent, different keys.
     */
    public static int str_please_fill_email = 2131887590;

    public static int str_please_fill_in_activity_name = 2131887591;

    public static int str_please_fill_in_end_time = 2131887592;

    public static int str_please_fill_in_start_time = 2131887593;

    public static int str_please_fill_in_the_blanks = 2131887594;

    public static int str_please_input_content = 2131887595;

    public static int str_please_select_picture = 2131887596;

    public static int str_please_select_specific_content = 2131887597;

    public static int str_please_select_video = 2131887598;

    public static int str_please_set_image = 2131887599;

    public static int str_please_set_sync_to_xfc = 2131887600;

    public static int str_please_set_write_off_staff = 2131887601;

    public static int str_point_rule_hint = 2131887602;

    public static int str_point_unlock_function = 2131887603;

    public static int str_poll = 2131887604;

    public static int str_popular_forums = 2131887605;

    public static int str_post = 2131887606;

    public static int str_post_be_deleted = 2131887607;

    public static int str_post_first_question = 2131887608;

    public static int str_post_not_exist = 2131887609;

    public static int str_post_success_tips = 2131887610;

    public static int str_post_suppress = 2131887611;

    public static int str_post_unsuppress = 2131887612;

    public static int str_posted = 2131887613;

    public static int str_posts_before_5 = 2131887614;

    public static int str_posts_reporting_content = 2131887615;

    public static int str_posts_reporting_title = 2131887616;

    public static int str_previous_favorites = 2131887617;

    public static int str_previous_posts = 2131887618;

    public static int str_previous_replies = 2131887619;

    /**
     * The privacy fields run from str_privacy_agreement_dialog_cancel (2131887620) to
     * str_privacy_tip_text (2131887633). Each _english field is its own value one above its
     * partner: 2131887623/2131887624 and 2131887629/2131887630.
     */
    public static int str_privacy_agreement_dialog_cancel = 2131887620;

    public static int str_privacy_agreement_dialog_ok = 2131887621;

    public static int str_privacy_agreement_dialog_text = 2131887622;

    public static int str_privacy_content_title = 2131887623;

    public static int str_privacy_content_title_english = 2131887624;

    public static int str_privacy_policy = 2131887625;

    public static int str_privacy_policy_no = 2131887626;

    public static int str_privacy_policy_switch = 2131887627;

    public static int str_privacy_policy_text = 2131887628;

    public static int str_privacy_policy_title = 2131887629;

    public static int str_privacy_policy_title_english = 2131887630;

    public static int str_privacy_policy_toast = 2131887631;

    public static int str_privacy_policy_yes = 2131887632;

    public static int str_privacy_tip_text = 2131887633;

    public static int str_private_message = 2131887634;

    public static int str_processing = 2131887635;

    public static int str_processing_tip = 2131887636;

    public static int str_profile = 2131887637;

    public static int str_profile_account = 2131887638;

    public static int str_profile_follow = 2131887639;

    public static int str_profile_signature = 2131887640;

    /**
     * The str_proposal_ fields take 2131887641 to 2131887652 in name order.
     * str_create_proposal_title (2131887036) sorts much earlier and is unrelated by value.
     */
    public static int str_proposal_create_menu_create = 2131887641;

    public static int str_proposal_create_menu_other = 2131887642;

    public static int str_proposal_created = 2131887643;

    public static int str_proposal_detail_rlposts_title = 2131887644;

    public static int str_proposal_developing = 2131887645;

    public static int str_proposal_dialog_title = 2131887646;

    public static int str_proposal_improved = 2131887647;

    public static int str_proposal_lixiang = 2131887648;

    public static int str_proposal_name = 2131887649;

    public static int str_proposal_reset = 2131887650;

    public static int str_proposal_stamp = 2131887651;

    public static int str_proposal_stamp_dialog_title = 2131887652;

    public static int str_push_message_title = 2131887653;

    public static int str_push_permission = 2131887654;

    public static int str_quit_xfc_dialog_content = 2131887655;

    public static int str_rate_store = 2131887656;

    public static int str_read_and_agree = 2131887657;

    public static int str_recommend = 2131887658;

    public static int str_recommend_subforums = 2131887659;

    public static int str_recommend_subforums_members = 2131887660;

    public static int str_recommended_forums = 2131887661;

    /**
     * str_recommended_users is 2131887662 and str_refresh_in_1_minute is 2131887667. The four
     * values between them match no field.
     */
    public static int str_recommended_users = 2131887662;

    public static int str_refresh_in_1_minute = 2131887667;

    public static int str_region_switch_ok = 2131887668;

    public static int str_region_switch_ok_new = 2131887669;

    public static int str_rejected = 2131887670;

    public static int str_related_goods = 2131887671;

    public static int str_reminder_to_check_in = 2131887672;

    public static int str_renovation_event_end = 2131887673;

    public static int str_renovation_event_join = 2131887674;

    public static int str_replied_to_your_comment = 2131887675;

    public static int str_replied_to_your_post = 2131887676;

    public static int str_replies = 2131887677;

    public static int str_replies_before_5 = 2131887678;

    public static int str_reply_can_t_be_blank = 2131887679;

    public static int str_reply_push = 2131887680;

    public static int str_reply_to = 2131887681;

    /**
     * The str_report_ fields form a run of fourteen from 2131887682 to 2131887695.
     * str_report_failed, str_report_reply_failed and str_report_thread_failed are three distinct
     * failure keys.
     */
    public static int str_report = 2131887682;

    public static int str_report_fail_content = 2131887683;

    public static int str_report_fail_title = 2131887684;

    public static int str_report_failed = 2131887685;

    public static int str_report_illegal = 2131887686;

    public static int str_report_introduce_content = 2131887687;

    public static int str_report_introduce_title = 2131887688;

    public static int str_report_irrigation = 2131887689;

    public static int str_report_reply_failed = 2131887690;

    public static int str_report_spam = 2131887691;

    public static int str_report_success = 2131887692;

    public static int str_report_success_content = 2131887693;

    public static int str_report_success_title = 2131887694;

    public static int str_report_thread_failed = 2131887695;

    public static int str_request_count = 2131887696;

    public static int str_request_failed_please_try_again_later = 2131887697;

    public static int str_request_notification_permission = 2131887698;

    /**
     * str_request_notification_permission is 2131887698, str_retry_submit_tips 2131887700 and
     * str_rom_download 2131887702. Single values are skipped at 2131887699 and 2131887701.
     */
    public static int str_retry_submit_tips = 2131887700;

    public static int str_rom_download = 2131887702;

    public static int str_save_successfully = 2131887703;

    public static int str_say_hello_hint = 2131887704;

    public static int str_scan_not_availavle = 2131887705;

    public static int str_screenshot = 2131887706;

    /**
     * The search fields run from str_search (2131887707) to str_search_users (2131887717).
     * str_search_user_amount comes before str_search_users because "_a" sorts before "s".
     */
    public static int str_search = 2131887707;

    public static int str_search_all = 2131887708;

    public static int str_search_forums = 2131887709;

    public static int str_search_history = 2131887710;

    public static int str_search_more_forums = 2131887711;

    public static int str_search_more_topics = 2131887712;

    public static int str_search_more_users = 2131887713;

    public static int str_search_posts = 2131887714;

    public static int str_search_topics = 2131887715;

    public static int str_search_user_amount = 2131887716;

    public static int str_search_users = 2131887717;

    public static int str_sel_topic_product = 2131887718;

    public static int str_select = 2131887719;

    public static int str_select_country = 2131887720;

    public static int str_select_date = 2131887721;

    public static int str_select_delete_reason = 2131887722;

    public static int str_select_forum = 2131887723;

    public static int str_select_hobby_introduce = 2131887724;

    public static int str_select_hobby_limit = 2131887725;

    public static int str_select_hobby_title = 2131887726;

    public static int str_select_interested_introduce = 2131887727;

    public static int str_select_interested_limit = 2131887728;

    public static int str_select_interested_title = 2131887729;

    public static int str_select_reason = 2131887730;

    public static int str_select_specific_content = 2131887731;

    public static int str_select_text = 2131887732;

    public static int str_select_top_5_favorites = 2131887733;

    public static int str_select_topic = 2131887734;

    public static int str_select_topic_s = 2131887735;

    public static int str_select_video_title = 2131887736;

    public static int str_set_background = 2131887737;

    /**
     * The twelve str_setting_ fields take 2131887738 to 2131887749 without gaps.
     * str_title_settings (2131887826) is a separate key.
     */
    public static int str_setting_about = 2131887738;

    public static int str_setting_blocked_accounts = 2131887739;

    public static int str_setting_cache = 2131887740;

    public static int str_setting_feedback = 2131887741;

    public static int str_setting_language = 2131887742;

    public static int str_setting_login = 2131887743;

    public static int str_setting_logout = 2131887744;

    public static int str_setting_mode = 2131887745;

    public static int str_setting_notification = 2131887746;

    public static int str_setting_rate = 2131887747;

    public static int str_setting_region = 2131887748;

    public static int str_setting_share = 2131887749;

    public static int str_share_dialog_title = 2131887750;

    public static int str_share_discover_success = 2131887751;

    public static int str_share_to_discover = 2131887752;

    public static int str_show_time_start_to_end = 2131887753;

    public static int str_sign_in_failure = 2131887754;

    public static int str_sign_in_hint = 2131887755;

    public static int str_sign_in_success = 2131887756;

    public static int str_sign_in_up = 2131887757;

    public static int str_sign_out = 2131887758;

    public static int str_sign_push = 2131887759;

    public static int str_sign_time_zone = 2131887760;

    public static int str_signature = 2131887761;

    public static int str_signature_limit = 2131887762;

    public static int str_signature_more_100 = 2131887763;

    public static int str_site = 2131887764;

    public static int str_skip = 2131887765;

    public static int str_special_events = 2131887766;

    public static int str_stamp = 2131887767;

    public static int str_stamp_dialog_content = 2131887768;

    public static int str_stamp_dialog_stamp = 2131887769;

    public static int str_stamp_dialog_title = 2131887770;

    public static int str_stamp_is_unstamped_tip = 2131887771;

    public static int str_stamp_post_title = 2131887772;

    public static int str_stamp_replace_success = 2131887773;

    public static int str_stamp_successd = 2131887774;

    public static int str_stamp_up = 2131887775;

    public static int str_start_time = 2131887776;

    public static int str_start_tip = 2131887777;

    public static int str_start_up_first_in_tips = 2131887778;

    public static int str_start_your_journey = 2131887779;

    /**
     * str_status_off (2131887780) has a lower value than str_status_on (2131887781). Code must
     * pick by name, not by treating the higher value as on.
     */
    public static int str_status_off = 2131887780;

    public static int str_status_on = 2131887781;

    public static int str_stay_region = 2131887782;

    public static int str_stay_region_new = 2131887783;

    public static int str_submit = 2131887784;

    public static int str_submit_success = 2131887785;

    public static int str_subscribe_now = 2131887786;

    public static int str_successful_event_creation = 2131887787;

    public static int str_successfully_saved = 2131887788;

    public static int str_successfully_subscribed = 2131887789;

    public static int str_suppress = 2131887790;

    public static int str_suppress_content = 2131887791;

    public static int str_suppress_this_post = 2131887792;

    public static int str_switch_link_region = 2131887793;

    public static int str_switch_post_region = 2131887794;

    public static int str_switching_regions = 2131887795;

    public static int str_sync_email_tips = 2131887796;

    public static int str_sync_fail = 2131887797;

    public static int str_sync_imagery_2025 = 2131887798;

    public static int str_sync_learn_more = 2131887799;

    public static int str_sync_to_xfc = 2131887800;

    public static int str_tag_image = 2131887801;

    /**
     * The ten str_task_item_ fields take 2131887802 to 2131887811. The next field,
     * str_text_privacy, is 2131887815, so three values in between match no field.
     */
    public static int str_task_item_browseposts = 2131887802;

    public static int str_task_item_changeavatar = 2131887803;

    public static int str_task_item_checkin = 2131887804;

    public static int str_task_item_createposts = 2131887805;

    public static int str_task_item_createtopics = 2131887806;

    public static int str_task_item_followusers = 2131887807;

    public static int str_task_item_like = 2131887808;

    public static int str_task_item_likeomments = 2131887809;

    public static int str_task_item_postcomments = 2131887810;

    public static int str_task_item_sharethreads = 2131887811;

    public static int str_text_privacy = 2131887815;

    public static int str_text_skip = 2131887816;

    public static int str_the_post_has_been_moved = 2131887817;

    /**
     * str_themes_app_title1 to title3 take 2131887818 to 2131887820. The numbered suffixes sort in
     * counting order here because each is a single digit.
     */
    public static int str_themes_app_title1 = 2131887818;

    public static int str_themes_app_title2 = 2131887819;

    public static int str_themes_app_title3 = 2131887820;

    public static int str_thread = 2131887821;

    public static int str_time_start_to_end = 2131887822;

    public static int str_time_title = 2131887823;

    public static int str_time_to_check_in = 2131887824;

    public static int str_tips_mi_account_login = 2131887825;

    public static int str_title_settings = 2131887826;

    public static int str_today = 2131887827;

    public static int str_topic_card_title = 2131887828;

    public static int str_topic_end = 2131887829;

    public static int str_topic_item_participants = 2131887830;

    public static int str_topic_pined = 2131887831;

    public static int str_topic_symbol = 2131887832;

    public static int str_topic_un_pined = 2131887833;

    public static int str_topics = 2131887834;

    public static int str_total_draft = 2131887835;

    public static int str_trending = 2131887836;

    public static int str_turn_off_notifications = 2131887837;

    public static int str_twitter = 2131887838;

    /**
     * The str_txt_ fields run from 2131887839 to 2131887858. str_txt_permanent (2131887852) and
     * str_permanent (2131887570) are separate keys.
     */
    public static int str_txt_comment = 2131887839;

    public static int str_txt_commenting = 2131887840;

    public static int str_txt_done = 2131887841;

    public static int str_txt_expired = 2131887842;

    public static int str_txt_expired_tip = 2131887843;

    public static int str_txt_has_wear = 2131887844;

    public static int str_txt_limit_daily_times = 2131887845;

    public static int str_txt_limit_request_times = 2131887846;

    public static int str_txt_no_pendant_choose_tip = 2131887847;

    public static int str_txt_offline = 2131887848;

    public static int str_txt_online = 2131887849;

    public static int str_txt_pendant_expiration = 2131887850;

    public static int str_txt_pendant_expiration_desc = 2131887851;

    public static int str_txt_permanent = 2131887852;

    public static int str_txt_post = 2131887853;

    public static int str_txt_posting = 2131887854;

    public static int str_txt_remove = 2131887855;

    public static int str_txt_user_blocked = 2131887856;

    public static int str_txt_wear = 2131887857;

    public static int str_txt_wearing = 2131887858;

    /**
     * str_un_block (2131887859), str_un_block_failed and str_un_block_success are consecutive.
     * str_unblocking (2131887864) is a different field five values higher.
     */
    public static int str_un_block = 2131887859;

    public static int str_un_block_failed = 2131887860;

    public static int str_un_block_success = 2131887861;

    public static int str_un_pin = 2131887862;

    public static int str_unban_posting = 2131887863;

    public static int str_unblocking = 2131887864;

    public static int str_unjoin_xfc_dialog_text = 2131887865;

    public static int str_unlock_level = 2131887866;

    public static int str_unlock_title = 2131887867;

    public static int str_unsupported_type = 2131887868;

    public static int str_unsuppress = 2131887869;

    public static int str_update_content = 2131887870;

    public static int str_upgrade = 2131887871;

    public static int str_upgrade_content = 2131887872;

    public static int str_upgrade_content_one = 2131887873;

    public static int str_upgrade_content_two = 2131887874;

    public static int str_upload_at_least_one_screenshot = 2131887875;

    public static int str_upload_limit_four = 2131887876;

    public static int str_upload_new_avatar = 2131887877;

    public static int str_upload_success = 2131887878;

    public static int str_used_before = 2131887879;

    public static int str_user_has_been_banned = 2131887880;

    public static int str_user_has_been_unbanned = 2131887881;

    public static int str_user_is_not_queried = 2131887882;

    public static int str_video = 2131887883;

    public static int str_view_features = 2131887884;

    public static int str_view_more = 2131887885;

    public static int str_view_more_replies = 2131887886;

    public static int str_view_task = 2131887887;

    public static int str_visit_correct_region = 2131887888;

    public static int str_visit_now = 2131887889;

    /**
     * The str_vote_ and str_voted fields take 2131887890 to 2131887895. The hint fields
     * vote_single_hint and vote_multiple_hint (2131887982, 2131887979) are separate, later keys.
     */
    public static int str_vote = 2131887890;

    public static int str_vote_cnt = 2131887891;

    public static int str_vote_days_left = 2131887892;

    public static int str_vote_multiple = 2131887893;

    public static int str_vote_single = 2131887894;

    public static int str_voted = 2131887895;

    public static int str_wait_for_join = 2131887896;

    public static int str_welcome_content = 2131887897;

    public static int str_welcome_tip_text = 2131887898;

    public static int str_welcome_tip_title = 2131887899;

    public static int str_welcome_to_mi_community = 2131887900;

    public static int str_whats_new = 2131887901;

    public static int str_whether_save_changes = 2131887902;

    public static int str_withdraw = 2131887903;

    /**
     * The three str_withdrawal_consent_ fields are consecutive at 2131887904 to 2131887906, in
     * name order content, desc, title.
     */
    public static int str_withdrawal_consent_content = 2131887904;

    public static int str_withdrawal_consent_desc = 2131887905;

    public static int str_withdrawal_consent_title = 2131887906;

    public static int str_write_off_staff = 2131887907;

    public static int str_write_off_tips = 2131887908;

    public static int str_write_your_email_here = 2131887909;

    /**
     * Thirty-five str_xfc_ fields run without gaps from 2131887910 to 2131887944, since 2131887944
     * - 2131887910 + 1 = 35.
     */
    public static int str_xfc_act_create = 2131887910;

    public static int str_xfc_act_image_tips = 2131887911;

    public static int str_xfc_act_location = 2131887912;

    public static int str_xfc_act_record_title = 2131887913;

    public static int str_xfc_act_report = 2131887914;

    public static int str_xfc_act_title = 2131887915;

    public static int str_xfc_act_update = 2131887916;

    public static int str_xfc_act_write_off_time = 2131887917;

    /**
     * Within that run, str_xfc_agreement_one is 2131887918, three is 2131887919, tips 2131887920
     * and two 2131887921. Numbered words sort alphabetically, so these values do not follow
     * counting order.
     */
    public static int str_xfc_agreement_one = 2131887918;

    public static int str_xfc_agreement_three = 2131887919;

    public static int str_xfc_agreement_tips = 2131887920;

    public static int str_xfc_agreement_two = 2131887921;

    public static int str_xfc_card_bind_success = 2131887922;

    public static int str_xfc_card_code = 2131887923;

    public static int str_xfc_card_entrance_text = 2131887924;

    public static int str_xfc_card_nation = 2131887925;

    /**
     * str_xfc_card_num (2131887926) and str_xfc_card_num_default (2131887927) are adjacent
     * separate keys. A caller picks one.
     */
    public static int str_xfc_card_num = 2131887926;

    public static int str_xfc_card_num_default = 2131887927;

    public static int str_xfc_card_verify_failed_tip = 2131887928;

    public static int str_xfc_card_verify_form_tip = 2131887929;

    public static int str_xfc_card_verify_has_bind = 2131887930;

    public static int str_xfc_email_agree = 2131887931;

    public static int str_xfc_email_dialog_tips = 2131887932;

    public static int str_xfc_fans_club_title = 2131887933;

    public static int str_xfc_guidelines = 2131887934;

    public static int str_xfc_info = 2131887935;

    public static int str_xfc_likes = 2131887936;

    public static int str_xfc_management = 2131887937;

    public static int str_xfc_membership_card = 2131887938;

    public static int str_xfc_membership_deadline = 2131887939;

    public static int str_xfc_people_want_go = 2131887940;

    public static int str_xfc_profile_default = 2131887941;

    public static int str_xfc_profile_no_content = 2131887942;

    public static int str_xfc_profile_select = 2131887943;

    public static int str_xfc_profile_title = 2131887944;

    public static int str_xiaomi_imagery_awards_2025 = 2131887945;

    public static int support_url_hint = 2131887946;

    public static int support_youtube_link_hint = 2131887947;

    /**
     * swipe_again_to_exit is 2131887948 and tap_to_exit is 2131887950, so 2131887949 matches no
     * field.
     */
    public static int swipe_again_to_exit = 2131887948;

    public static int tap_to_exit = 2131887950;

    public static int topic_detail_num_text = 2131887953;

    public static int topic_detail_num_text_search = 2131887954;

    public static int topic_pre = 2131887955;

    public static int topic_text = 2131887956;

    public static int topic_title_hint = 2131887957;

    /**
     * verify_machine_failed_content is 2131887976, 19 above topic_title_hint's 2131887957. The
     * bbs_verify_machine_ key fields near the top of the table are unrelated by value.
     */
    public static int verify_machine_failed_content = 2131887976;

    public static int video_size_invalid_hint = 2131887977;

    public static int vote_end_date_hint = 2131887978;

    public static int vote_multiple_hint = 2131887979;

    public static int vote_option_edit_hint = 2131887980;

    public static int vote_options_title_hint = 2131887981;

    public static int vote_single_hint = 2131887982;

    public static int vote_single_multi_hint = 2131887983;

    /**
     * welcome_to_community (2131887996) closes the first name-ordered run.
     * str_welcome_to_mi_community (2131887900) and str_welcome_content are separate keys.
     */
    public static int welcome_to_community = 2131887996;
    /**
     * A second name-ordered run starts here at 2131888015, 19 above the first run's last value. By
     * name, alert_loading would come between alert_error_title and autologin_ask_cancel, so
     * sorting all fields by name would not sort them by value.
     */
    public static int alert_loading = 2131888015;
    /**
     * Each run rises strictly and this run starts above the first one ends, so no two fields in
     * the class share a value. A reverse lookup from a value to a field name would find at most
     * one match.
     */
    public static int host_all = 2131888016;
    /**
     * network_error (2131888017) and str_des_error_network (2131887100) are distinct keys in
     * different runs. Replacing one with the other compiles but reads a different value.
     */
    public static int network_error = 2131888017;
    public static int str_able_post_vip_super = 2131888018;
    public static int str_banned_user = 2131888019;
    public static int str_blocked_user = 2131888020;
    /**
     * str_chat_clear_history_confirm (2131888021) and str_chat_delete_chat_confirm (2131888022)
     * duplicate the words of str_clear_chat_history_confirm and str_delete_chat_confirm in the
     * first run, but each of the four has its own value.
     */
    public static int str_chat_clear_history_confirm = 2131888021;
    public static int str_chat_delete_chat_confirm = 2131888022;
    /**
     * str_error_msg_edit_name (2131888023) and str_edit_name_tips (2131887248) are both
     * name-editing keys and cannot replace each other.
     */
    public static int str_error_msg_edit_name = 2131888023;
    public static int str_imagery_result_learn_more = 2131888024;
    /**
     * str_not_login (2131888025), str_login_lost (2131887453) and str_login_failed (2131887452)
     * are three separate login-state keys. A caller maps its own state to one of them.
     */
    public static int str_not_login = 2131888025;
    public static int str_site_selector_text_default_tips = 2131888026;
    /**
     * str_success (2131888027) is a general key apart from the many specific success fields, such
     * as str_submit_success 2131887785 and str_upload_success 2131887878.
     */
    public static int str_success = 2131888027;
    /**
     * str_upload_pic_fail ends the second run at 2131888028, the largest value in the class. The
     * second run covers 2131888015 to 2131888028, fourteen consecutive values.
     */
    public static int str_upload_pic_fail = 2131888028;
}
