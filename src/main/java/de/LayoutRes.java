package de;

/**
 * Layout ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class LayoutRes {
    public static int efficiency_banner = 2131558543;
    public static int efficiency_banner_big = 2131558544;
    public static int efficiency_banner_item = 2131558546;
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
}
