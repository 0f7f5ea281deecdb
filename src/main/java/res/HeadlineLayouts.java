package res;

/**
 * Layout ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class HeadlineLayouts {
    public static int hdl_activity_sign = 2131559186;
    public static int hdl_fragment_help = 2131559187;
    public static int hdl_fragment_help_child = 2131559188;
    public static int hdl_fragment_topic = 2131559189;
    public static int hdl_item_go_to_discover_end = 2131559190;
    public static int hdl_item_recommend_title = 2131559191;
    public static int hdl_list_popular_forum = 2131559192;
    public static int hdl_list_special = 2131559193;
}
