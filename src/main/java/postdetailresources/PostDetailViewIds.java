package postdetailresources;

/**
 * View ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class PostDetailViewIds {
    public static int introduceContent = 2131362912;
    public static int introduceImage = 2131362913;
    public static int introduceTitle = 2131362914;
    public static int titleBar = 2131363891;
    public static int titleBarDivider = 2131363892;
    public static int endText = 2131362520;
    public static int photoWallItem = 2131363398;
}
