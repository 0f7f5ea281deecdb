package res;

/**
 * View ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class Ids {
    public static int emptyHint = 2131362506;
    public static int emptyImage = 2131362507;
}
