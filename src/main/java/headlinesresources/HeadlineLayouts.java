package headlinesresources;

/**
 * Layout ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class HeadlineLayouts {
    public static int hdl_guide_line = 2131559182;
}
