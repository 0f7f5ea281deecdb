package app.resources4;

/**
 * Named int ids for layouts, non-final static fields read at run time like the other holders in
 * this package, so none can be used as a switch case label. Several names match ids in IdRes, and
 * the two classes' values differ.
 */
public abstract class LayoutRes {

    /**
     * The frm_ run is consecutive from 2131558594 to 2131558615 in listed order.
     */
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
     * item_xfc_act_top sits after the frm_ run with a gap in value and is not part of its
     * sequence.
     */
    public static int item_xfc_act_top = 2131558697;

    /**
     * Shares its name with IdRes.efficiency_banner, whose value differs, so the class prefix
     * decides which id is used.
     */
    public static int efficiency_banner = 2131558543;

    public static int efficiency_banner_big = 2131558544;

    public static int efficiency_banner_item = 2131558546;

    /**
     * efficiency_event is listed before efficiency_evranor but has the larger value, so this list
     * is not sorted by value either.
     */
    public static int efficiency_event = 2131558551;

    public static int efficiency_evranor = 2131558549;

    public static int efficiency_menu = 2131558556;

    public static int efficiency_multiple_spu = 2131558559;

    public static int efficiency_new_product = 2131558563;

    public static int efficiency_offcial_intros = 2131558565;

    public static int efficiency_recommend_title = 2131558569;

    public static int efficiency_spu_custom = 2131558572;

    public static int efficiency_week = 2131558574;

    public static int efficiency_week_item = 2131558575;

    public static int item_category_foot_item_4_1 = 2131558666;

    public static int item_category_goods_common_v_4_1 = 2131558667;

    public static int item_category_goods_phone_v_4_1 = 2131558668;

    public static int item_category_tab_level_2_v_4_1 = 2131558669;

    public static int item_category_tab_level_3_v_4_1 = 2131558670;

    /**
     * The common_ ids drop below every efficiency_ value above them.
     */
    public static int common_rabbit_loading_dialog = 2131558465;

    public static int common_simple_dialog = 2131558466;

    public static int common_simple_dialog_content = 2131558467;

    public static int efficiency_multiple_spu_big_item = 2131558560;

    public static int efficiency_multiple_spu_normal_item = 2131558561;

    public static int efficiency_multiple_spu_two_item = 2131558562;

    /**
     * Also named in IdRes, with another value; the same holds for efficiency_recommend_title
     * above.
     */
    public static int efficiency_new_product_item = 2131558564;

    public static int efficiency_recommend_img_item = 2131558568;

    public static int efficiency_recommend_video_item = 2131558570;

    public static int efficiency_recommended_item = 2131558571;

    public static int market_lab_total = 2131558715;

    public static int tab_daily_pick = 2131559152;

    public static int tab_daily_pick_count_down = 2131559153;

    public static int widget_empty = 2131559164;
}
