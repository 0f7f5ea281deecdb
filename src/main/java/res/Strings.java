package res;

/**
 * String ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class Strings {
    public static int daily_pick_see_all_day = 2131888006;
    public static int daily_pick_see_ends_in = 2131888007;
    public static int fri = 2131888008;
    public static int mon = 2131888009;
    public static int sat = 2131888010;
    public static int str_event_txt_label_in_ended = 2131887307;
    public static int str_event_txt_label_in_process = 2131887308;
    public static int str_no_posts = 2131887528;
    public static int sun = 2131888011;
    public static int thur = 2131888012;
    public static int tues = 2131888013;
    public static int wed = 2131888014;
}
