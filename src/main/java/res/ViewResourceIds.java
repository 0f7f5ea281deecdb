package res;

/**
 * View ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class ViewResourceIds {
    public static int downloadBtn = 2131362358;
    public static int imageForAnimation = 2131362831;
    public static int imageRoot = 2131362846;
    public static int imageViewParent = 2131362860;
    public static int viewPager = 2131364259;
}
