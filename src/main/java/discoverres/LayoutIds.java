package discoverres;

/**
 * Layout ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class LayoutIds {
    public static int act_fragment_main = 2131559169;
    public static int dsv_fragment_discover = 2131559170;
}
