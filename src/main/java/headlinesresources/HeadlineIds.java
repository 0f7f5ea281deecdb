package headlinesresources;

/**
 * View ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class HeadlineIds {
    public static int guidelineTips = 2131364411;
}
