package meresources;

/**
 * View ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class MeViewIds {
    public static int selectionIcon = 2131363667;
    public static int title = 2131363889;
}
