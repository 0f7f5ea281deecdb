package app.resources4;

/**
 * Layout resource IDs. The forum layouts run in consecutive values, from 2131558594 to 2131558615.
 */
public abstract class LayoutRes {

    public static int frm_activity_edit_xfc = 2131558594;

    public static int frm_activity_forum_detail = 2131558595;

    public static int frm_activity_forum_main = 2131558596;

    public static int frm_activity_select_forum = 2131558597;

    public static int frm_activity_xfc_act_detail = 2131558598;

    public static int frm_activity_xfc_agreement = 2131558599;

    public static int frm_dialog_forum_select_country = 2131558600;

    public static int frm_forum_detail_top_info = 2131558601;

    public static int frm_forum_join_input_item = 2131558602;

    public static int frm_forum_join_select_item = 2131558603;

    public static int frm_forum_join_select_option_item = 2131558604;

    public static int frm_forum_join_title_item = 2131558605;

    public static int frm_forum_left_list_item = 2131558606;

    public static int frm_forum_right_list_end_content_item = 2131558607;

    public static int frm_forum_right_list_item = 2131558608;

    public static int frm_forum_right_list_title_item = 2131558609;

    public static int frm_fragment_forum = 2131558610;

    public static int frm_fragment_forum_detail_view_pager = 2131558611;

    public static int frm_fragment_home_forum = 2131558612;

    public static int frm_fragment_my_forum = 2131558613;

    public static int frm_my_forum_follow_list_item = 2131558614;

    public static int frm_my_forum_top_follow = 2131558615;

    /**
     * This entry falls outside that consecutive run.
     */
    public static int item_xfc_act_top = 2131558697;
}
