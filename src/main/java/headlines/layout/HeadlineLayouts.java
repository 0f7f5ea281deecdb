package headlines.layout;

/**
 * Layout ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class HeadlineLayouts {
    public static int hdl_item_collection_feature = 2131559178;
    public static int hdl_item_collection_tab = 2131559179;
}
