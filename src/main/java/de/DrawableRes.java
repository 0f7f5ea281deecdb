package de;

/**
 * Drawable ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class DrawableRes {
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
}
