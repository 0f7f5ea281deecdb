package postresources;

/**
 * Layout ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class PostDetailLayoutIds {
    public static int item_photo_wall_child = 2131558681;
    public static int pd_list_item_topic_end = 2131559062;
}
