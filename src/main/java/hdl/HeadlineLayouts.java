package hdl;

/**
 * Layout ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class HeadlineLayouts {
    public static int hdl_headlines_list_item_one_pic = 2131559172;
    public static int hdl_headlines_post_banner_item = 2131559173;
}
