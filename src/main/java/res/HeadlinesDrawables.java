package res;

/**
 * Drawable ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class HeadlinesDrawables {
    public static int hdl_coin_task_item = 2131232045;
}
