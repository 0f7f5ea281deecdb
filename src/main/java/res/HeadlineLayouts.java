/*
 * Holds layout resource ids as static int fields that callers read by name; the abstract class has
 * no methods and only groups these values.
 */
package res;

/**
 * Layout ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class HeadlineLayouts {
    /**
     * The fields are not final, so they are not compile-time constants: each caller reads the
     * current value at run time instead of copying the number into its own code.
     */
    public static int hdl_activity_sign = 2131559186;
    public static int hdl_fragment_help = 2131559187;
    public static int hdl_fragment_help_child = 2131559188;
    public static int hdl_fragment_topic = 2131559189;
    public static int hdl_item_go_to_discover_end = 2131559190;
    public static int hdl_item_recommend_title = 2131559191;
    public static int hdl_list_popular_forum = 2131559192;
    public static int hdl_list_special = 2131559193;
    public static int hdl_collections_view = 2131559183;
    public static int hdl_list_feature = 2131559184;
    public static int hdl_list_more_feature = 2131559185;
    public static int hdl_day_view = 2131559196;
    public static int hdl_headlines_banner_item = 2131559197;
    /**
     * Declaration order has no effect, but each value must equal the id the resource table gives
     * the layout of the same name, or a lookup by it reaches another resource or none.
     */
    public static int hdl_item_feature = 2131559165;
    public static int hdl_item_more_feature = 2131559166;
    public static int hdl_item_popular_forum = 2131559167;
    public static int hdl_headlines_list_item_one_pic = 2131559172;
    public static int hdl_headlines_post_banner_item = 2131559173;
    public static int hdl_activity_collection_feed = 2131559174;
    public static int hdl_activity_privacy_policy = 2131559175;
    public static int hdl_item_topic_type_one = 2131559176;
    public static int hdl_item_topic_type_two = 2131559177;
    public static int hdl_activity_splash = 2131559180;
    public static int item_image_card = 2131559181;
    public static int hdl_item_collection_feature = 2131559178;
    public static int hdl_item_collection_tab = 2131559179;
    public static int hdl_guide_line = 2131559182;
}
