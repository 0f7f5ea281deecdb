/*
 * Holds string resource ids as static int fields for callers to read by name; the abstract class
 * has no methods and serves only to group them.
 */
package res;

/**
 * String ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class Strings {
    /**
     * Being non-final, these fields are read at run time rather than inlined, and each must keep
     * the id the resource table assigns its name, or a text lookup returns another string or
     * fails.
     */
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
    public static int pull_to_refresh_header_secondary = 2131886734;
    public static int pull_to_refresh_loading = 2131886735;
    public static int pull_to_refresh_pull_label = 2131886736;
    public static int pull_to_refresh_refreshed = 2131886737;
    public static int pull_to_refresh_refreshed_failed = 2131886738;
    public static int pull_to_refresh_refreshing_label = 2131886739;
    public static int pull_to_refresh_release_label = 2131886740;
    public static int srl_header_update = 2131886794;
    public static int str_des_progress_level = 2131887157;
    public static int str_growth_no_missions = 2131887369;
    public static int str_growth_plan_title = 2131887371;
}
