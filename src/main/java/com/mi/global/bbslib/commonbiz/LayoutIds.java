/*
 * Declares only public static int fields whose values are distinct and strictly ascend in
 * declaration order. None is final, so callers read each one from the class at run time instead of
 * inlining it, any code may reassign it, and none can be a switch case label. The class is
 * abstract and has no members besides these fields.
 */
package com.mi.global.bbslib.commonbiz;

public abstract class LayoutIds {
    /**
     * The four activity_* fields take consecutive values 2131558434 to 2131558437; the sequence
     * then skips to 2131558440.
     */
    public static int activity_event_apply = 2131558434;
    public static int activity_event_apply_success = 2131558435;
    public static int activity_event_detail = 2131558436;
    public static int activity_user_recruit_center = 2131558437;
    public static int app_update_dialog_layout = 2131558440;
    public static int back_dialog_layout = 2131558445;
    public static int banner_item = 2131558446;
    public static int banner_view = 2131558447;
    public static int brvah_quick_view_load_more = 2131558454;
    public static int cu_dialog_level_upgrade = 2131558490;
    public static int dialog_date_picker = 2131558516;
    public static int dialog_interest = 2131558518;
    /**
     * dialog_push_user, dialog_rec_user_fragment and dialog_risk_remind are consecutive,
     * 2131558523 to 2131558525.
     */
    public static int dialog_push_user = 2131558523;
    public static int dialog_rec_user_fragment = 2131558524;
    public static int dialog_risk_remind = 2131558525;
    public static int discover_list_pop_menu = 2131558530;
    /**
     * The four dsv_fragment_* fields here run from 2131558535 to 2131558538 without gaps.
     */
    public static int dsv_fragment_hotspot_item = 2131558535;
    public static int dsv_fragment_hottopic = 2131558536;
    public static int dsv_fragment_recommended_subforums = 2131558537;
    public static int dsv_fragment_recommended_subforums_item = 2131558538;
    public static int home_post_entrance_pop_menu = 2131558662;
    public static int item_dialog_level_upgrade = 2131558673;
    public static int item_dis_sticky_head = 2131558674;
    public static int item_interest = 2131558678;
    public static int item_post_sort_condition = 2131558682;
    public static int layout_recruiting_test_item = 2131558704;
    public static int list_item_recommend_end = 2131558707;
    public static int me_dialog_act_time_picker = 2131558798;
    public static int me_item_date_time_picker = 2131558827;
    public static int mi_bannerview = 2131558872;
    /**
     * Values jump here from mi_bannerview at 2131558872 to 2131559033.
     */
    public static int pd_gif_image_view = 2131559033;
    public static int pd_vote_item = 2131559114;
    public static int pd_vote_view = 2131559117;
    public static int pd_vote_view_more = 2131559118;
    public static int pin_pop_menu = 2131559119;
    public static int post_sort_pop_menu = 2131559122;
    public static int rec_forum_dialog_fragment = 2131559126;
    public static int rec_user_dialog_fragment = 2131559127;
    public static int recommend_forum_list_item = 2131559128;
    public static int recommend_user_list_item = 2131559129;
    public static int select_video_dialog_layout = 2131559147;
    public static int simple_recycler_list_item = 2131559149;
    /**
     * These last two break the alphabetical order of the names but keep the ascending order of
     * values, 2131559169 then 2131559170.
     */
    public static int act_fragment_main = 2131559169;
    public static int dsv_fragment_discover = 2131559170;
}
