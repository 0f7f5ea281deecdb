package resources;

/**
 * View ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class IdResources {
    public static int joinInfoList = 2131362979;
    public static int loadingView = 2131363109;
    public static int titleBar = 2131363891;
}
