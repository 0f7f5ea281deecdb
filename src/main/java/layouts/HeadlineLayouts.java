package layouts;

/**
 * Layout ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class HeadlineLayouts {
    public static int hdl_collections_view = 2131559183;
    public static int hdl_list_feature = 2131559184;
    public static int hdl_list_more_feature = 2131559185;
}
