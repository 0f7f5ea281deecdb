package headlines.res;

/**
 * Layout ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class HeadlineLayouts {
    public static int hdl_activity_splash = 2131559180;
    public static int item_image_card = 2131559181;
}
