package forumgrid;

/**
 * View ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class GridViewIds {
    public static int icon = 2131362811;
    public static int title = 2131363889;
}
