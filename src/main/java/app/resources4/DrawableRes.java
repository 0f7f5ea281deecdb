/*
 * Named int ids for drawables, kept as static fields of an abstract class so they are read through
 * the class, not through an instance. The fields are not final, so they are not compile-time
 * constants: each use reads the current value at run time, none can be a switch case label, and an
 * assignment anywhere changes what every reader sees.
 */
package app.resources4;

public abstract class DrawableRes {

    public static int frm_empty_forum_list = 2131231296;

    public static int frm_follow_btn_shape = 2131231297;

    public static int frm_following_btn_share = 2131231298;

    public static int frm_forum_detail_tab_corner_bg = 2131231299;

    public static int frm_forum_detail_top_xfc_email = 2131231300;

    public static int frm_forum_sel_country_bg = 2131231301;

    public static int frm_input_edit_bg = 2131231302;

    public static int frm_join_btn_bg = 2131231303;

    public static int frm_joined_btn_bg = 2131231304;

    public static int frm_my_forum_serch = 2131231305;

    public static int frm_radio_btn_sel = 2131231306;

    public static int frm_radio_btn_unsel = 2131231307;

    public static int frm_right_list_bg_shape = 2131231308;

    public static int frm_select_country_bg = 2131231309;

    public static int frm_xfc_email_chat = 2131231310;

    public static int frm_xfc_email_more_ltr = 2131231311;

    public static int frm_xfc_email_more_rtl = 2131231312;

    /**
     * Values restart lower here and are not in ascending order with the frm_ run above, which
     * itself is consecutive from frm_empty_forum_list upward, so an id cannot be found by adding
     * an offset to a neighbour.
     */
    public static int default_pic_small_inverse = 2131231124;

    public static int element_store_icon_right_arrow_white = 2131231177;

    public static int icon_learn_more_black = 2131231428;

    public static int icon_learn_more_white = 2131231429;

    public static int phone_item_icon_right_arrow_black = 2131231909;

    public static int phone_item_icon_right_arrow_orange = 2131231910;

    public static int product_list_filter_btn_confirm_bg = 2131231919;

    public static int product_list_filter_btn_confirm_white_bg = 2131231920;

    public static int product_list_filter_btn_learn_more_bg = 2131231921;

    public static int product_list_filter_btn_learn_more_white_bg = 2131231922;

    public static int efficiency_evranor_current_down_tab_select_bg = 2131231150;

    public static int efficiency_evranor_tab_select_bg = 2131231155;

    public static int element_bg_radius_3_ff6900 = 2131231174;

    public static int element_bg_radius_9_f7f7f8 = 2131231176;

    public static int empty_default = 2131231200;

    public static int icon_bell_black_bg = 2131231410;

    public static int icon_bell_grey_bg = 2131231411;
}
