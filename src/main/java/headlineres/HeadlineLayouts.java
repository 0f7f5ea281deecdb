package headlineres;

/**
 * Layout ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class HeadlineLayouts {
    public static int hdl_activity_collection_feed = 2131559174;
    public static int hdl_activity_privacy_policy = 2131559175;
    public static int hdl_item_topic_type_one = 2131559176;
    public static int hdl_item_topic_type_two = 2131559177;
}
