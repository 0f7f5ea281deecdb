package ids;

/**
 * Dimension ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class DimenIds {
    public static int dimen_9dp = 2131165610;
}
