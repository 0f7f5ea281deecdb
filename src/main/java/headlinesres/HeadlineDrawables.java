package headlinesres;

/**
 * Drawable ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class HeadlineDrawables {
    public static int hdl_arrow_up_white = 2131232039;
    public static int hdl_arrow_up_black = 2131232256;
    public static int hdl_coin_task_signed = 2131232257;
    public static int hdl_coin_task_signed_today = 2131232258;
}
