package headlines.res;

/**
 * View ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class HeadlineIds {
    public static int bigLogo = 2131364404;
    public static int bigTitle = 2131361996;
    public static int bottomSign = 2131364405;
    public static int imageView = 2131362857;
    public static int list_item_more = 2131363095;
    public static int logoContainer = 2131364406;
    public static int skipBtn = 2131364407;
    public static int startBackgroundImage = 2131364408;
    public static int xwd_logo = 2131364409;
}
