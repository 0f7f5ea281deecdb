package resourceids;

/**
 * Drawable ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class HeadlineDrawables {
    public static int hdl_check_in_day_bg = 2131232046;
    public static int hdl_ic_checkin_checked = 2131232047;
}
