package res;

/**
 * Style ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class ResourceStyles {
    public static int CommonDialog = 2131952899;
}
