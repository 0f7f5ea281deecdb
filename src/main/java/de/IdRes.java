package de;

/**
 * View ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class IdRes {
    public static int category_child_ad_img = 2131362076;
    public static int category_child_rv = 2131362077;
    public static int category_child_top_name = 2131362079;
    public static int category_child_top_right_icon = 2131362080;
    public static int category_foot_rv = 2131362081;
    public static int category_goods_foot_item_image = 2131362085;
    public static int category_goods_foot_item_name = 2131362086;
    public static int category_item_level_2_tv = 2131362093;
    public static int category_item_level_3_tv = 2131362094;
    public static int constraint_container = 2131364372;
    public static int efficiency_banner = 2131362419;
    public static int efficiency_banner_big_img = 2131362420;
    public static int efficiency_banner_countdown = 2131362422;
    public static int efficiency_banner_indicator = 2131362425;
    public static int efficiency_big_banner_btn = 2131362434;
    public static int efficiency_big_banner_energy = 2131362435;
    public static int efficiency_big_banner_img_tittle = 2131362436;
    public static int efficiency_big_banner_old_price = 2131362437;
    public static int efficiency_big_banner_origin_price = 2131362438;
    public static int efficiency_big_banner_signed_name = 2131362439;
    public static int efficiency_big_banner_tv_sub_title = 2131362442;
    public static int efficiency_big_banner_tv_tips = 2131362443;
    public static int efficiency_big_banner_tv_title = 2131362444;
    public static int efficiency_right_icon = 2131362485;
    public static int efficiency_week_bg = 2131362487;
    public static int efficiency_week_learn_more = 2131362491;
    public static int menu_hIndicator = 2131363196;
    public static int menu_scroll_content = 2131364373;
    public static int rv_efficiency_week_recycleview = 2131363595;
    public static int tv_efficiency_week_desc = 2131364089;
    public static int tv_efficiency_week_tittle = 2131364093;
}
