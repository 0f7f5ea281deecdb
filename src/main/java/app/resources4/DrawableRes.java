package app.resources4;

/**
 * Each field holds a drawable resource ID; the values are fixed at build time and must match the
 * resources packaged with the app, so they are not edited by hand.
 */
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
}
