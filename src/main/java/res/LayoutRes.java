package res;

/**
 * Layout ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class LayoutRes {
    public static int common_rabbit_loading_dialog = 2131558465;
    public static int common_simple_dialog = 2131558466;
    public static int common_simple_dialog_content = 2131558467;
    public static int efficiency_multiple_spu_big_item = 2131558560;
    public static int efficiency_multiple_spu_normal_item = 2131558561;
    public static int efficiency_multiple_spu_two_item = 2131558562;
    public static int efficiency_new_product_item = 2131558564;
    public static int efficiency_recommend_img_item = 2131558568;
    public static int efficiency_recommend_video_item = 2131558570;
    public static int efficiency_recommended_item = 2131558571;
    public static int market_lab_total = 2131558715;
    public static int tab_daily_pick = 2131559152;
    public static int tab_daily_pick_count_down = 2131559153;
    public static int widget_empty = 2131559164;
}
