package discover;

/**
 * Layout ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class DiscoverLayoutIds {
    public static int dsv_fragment_square = 2131559168;
}
