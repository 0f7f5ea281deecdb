package discoverres;

/**
 * View ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class ViewIds {
    public static int actRecyclerView = 2131364377;
    public static int actSwipeRefreshLayout = 2131364378;
    public static int discoverSearchBar = 2131364379;
    public static int loadingView = 2131363109;
    public static int pagerTab = 2131364380;
    public static int viewPager = 2131364259;
}
