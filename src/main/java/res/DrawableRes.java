package res;

/**
 * Drawable ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class DrawableRes {
    public static int default_pic_small_inverse = 2131231124;
    public static int efficiency_evranor_current_down_tab_select_bg = 2131231150;
    public static int efficiency_evranor_tab_select_bg = 2131231155;
    public static int element_bg_radius_3_ff6900 = 2131231174;
    public static int element_bg_radius_9_f7f7f8 = 2131231176;
    public static int empty_default = 2131231200;
    public static int icon_bell_black_bg = 2131231410;
    public static int icon_bell_grey_bg = 2131231411;
}
