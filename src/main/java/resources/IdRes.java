package resources;

/**
 * View ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class IdRes {
    public static int efficiency_img_left_bottom = 2131362462;
    public static int efficiency_img_left_top = 2131362463;
    public static int efficiency_img_right_bottom = 2131362464;
    public static int efficiency_img_right_top = 2131362465;
    public static int efficiency_img_title = 2131362466;
}
