package resourceids;

/**
 * View ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class HeadlineIds {
    public static int banner = 2131364455;
    public static int day = 2131364456;
    public static int dot = 2131364457;
    public static int img_checked = 2131364458;
}
