package actdetailres;

/**
 * View ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class ActDetailViewIds {
    public static int tv_act_like_count = 2131364067;
    public static int tv_act_want_to_go_count = 2131364068;
}
