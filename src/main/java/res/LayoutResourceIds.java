package res;

/**
 * Layout ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class LayoutResourceIds {
    public static int sel_activity_image_preview = 2131559133;
}
