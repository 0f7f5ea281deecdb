package app.headlines;

/**
 * Layout ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class HeadlineLayouts {
    public static int hdl_item_feature = 2131559165;
    public static int hdl_item_more_feature = 2131559166;
    public static int hdl_item_popular_forum = 2131559167;
}
