package postresources;

/**
 * View ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class PostDetailViewIds {
    public static int endText = 2131362520;
    public static int photoWallItem = 2131363398;
}
