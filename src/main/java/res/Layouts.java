package res;

/**
 * Layout ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class Layouts {
    public static int cu_global_load_more_view = 2131558491;
    public static int daily_pick = 2131559195;
    public static int pd_comment_empty = 2131558988;
    public static int td_event_list_online_item = 2131559158;
}
