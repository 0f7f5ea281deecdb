package res;

/**
 * View ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class ViewResourceIds {
    public static int downloadBtn = 2131364451;
    public static int imageForAnimation = 2131364452;
    public static int imageRoot = 2131364453;
    public static int imageViewParent = 2131364454;
    public static int viewPager = 2131364259;
}
