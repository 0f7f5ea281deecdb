/*
 * Names integer identifiers as public static, non-final int fields of an abstract class, read by
 * name with no instance. Reassigning a field changes it for all later readers, and none can be a
 * switch case label. Values rise in declaration order through tab_layout_item_photowall, and the
 * last three fields do not.
 */
package com.mi.global.bbslib.commonui;

public abstract class LayoutResources {
    public static int common_event_dialog = 2131558461;
    public static int common_list_morebar = 2131558462;
    public static int common_mi_textview = 2131558463;
    public static int common_points_dialog = 2131558464;
    public static int common_sublist_page = 2131558468;
    public static int cu_avatar_pendant = 2131558470;
    public static int cu_common_alert_dialog_layout = 2131558471;
    public static int cu_common_alert_dialog_layout_new = 2131558472;
    public static int cu_common_alert_dialog_list_layout = 2131558473;
    public static int cu_common_bottom_alert_dialog_layout = 2131558474;
    public static int cu_common_center_dialog = 2131558475;
    public static int cu_common_empty_view = 2131558476;
    public static int cu_common_image_alert_dialog_layout = 2131558477;
    public static int cu_common_list_dialog = 2131558478;
    public static int cu_common_list_dialog_item = 2131558479;
    public static int cu_common_list_item_end_view = 2131558480;
    public static int cu_common_loading_dialog = 2131558481;
    public static int cu_common_loading_view = 2131558482;
    public static int cu_common_new_empty_view = 2131558483;
    public static int cu_common_search_bar = 2131558484;
    public static int cu_common_search_edit_text = 2131558485;
    public static int cu_common_title_bar = 2131558486;
    public static int cu_count_down_dialog_layout = 2131558487;
    public static int cu_custom_toast_view = 2131558488;
    public static int cu_dialog_badge_detail = 2131558489;
    public static int cu_global_load_more_view = 2131558491;
    public static int cu_process_dialog_layout = 2131558492;
    public static int cu_user_not_login_layout = 2131558493;
    public static int dialog_buttons_horizontal = 2131558512;
    public static int dialog_buttons_sign = 2131558513;
    public static int dialog_buttons_vertical = 2131558514;
    public static int dialog_login = 2131558520;
    public static int item_selectable_option = 2131558694;
    public static int pd_argue_view = 2131558985;
    public static int pd_big_image_layout = 2131558986;
    public static int pd_big_title_layout = 2131558987;
    public static int pd_comment_title_layout = 2131558995;
    public static int pd_post_title_layout = 2131559074;
    public static int pd_single_title_layout = 2131559105;
    public static int pd_space_layout = 2131559106;
    public static int tab_layout_item = 2131559154;
    public static int tab_layout_item_photowall = 2131559155;
    /**
     * The unsorted tail begins with 2131559198, above every earlier value. The next field,
     * 2131558594, falls between dialog_login and item_selectable_option, and 2131559147 falls
     * between pd_space_layout and tab_layout_item.
     */
    public static int ad_floating_container_layout = 2131559198;
    public static int frm_activity_edit_xfc = 2131558594;
    public static int select_video_dialog_layout = 2131559147;
}
