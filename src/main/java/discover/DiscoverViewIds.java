package discover;

/**
 * View ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class DiscoverViewIds {
    public static int discoverPublishButton = 2131364374;
    public static int discoverRecyclerView = 2131364375;
    public static int discoverRefreshButton = 2131364376;
    public static int loadingView = 2131363109;
    public static int shc = 2131363678;
    public static int swipeRefreshLayout = 2131363796;
}
