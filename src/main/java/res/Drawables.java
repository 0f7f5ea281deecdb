package res;

/**
 * Drawable ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class Drawables {
    public static int cu_bg_no_threads = 2131231087;
    public static int daily_pick_remind_blue = 2131232041;
    public static int daily_pick_remind_grey = 2131232042;
    public static int daily_pick_remind_orange = 2131232043;
    public static int pd_activity_end_event = 2131231743;
    public static int pd_activity_in_process_event = 2131231744;
    public static int dancing_ellipsis = 2131231121;
    public static int mi_rabbit = 2131231588;
    public static int two_floor_anim_bg = 2131232022;
}
