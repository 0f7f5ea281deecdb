package de;

/**
 * String ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class Strings {
    public static int pull_to_refresh_header_secondary = 2131886734;
    public static int pull_to_refresh_loading = 2131886735;
    public static int pull_to_refresh_pull_label = 2131886736;
    public static int pull_to_refresh_refreshed = 2131886737;
    public static int pull_to_refresh_refreshed_failed = 2131886738;
    public static int pull_to_refresh_refreshing_label = 2131886739;
    public static int pull_to_refresh_release_label = 2131886740;
    public static int srl_header_update = 2131886794;
}
