package resourceids;

/**
 * Layout ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class HeadlineLayouts {
    public static int hdl_day_view = 2131559196;
    public static int hdl_headlines_banner_item = 2131559197;
}
