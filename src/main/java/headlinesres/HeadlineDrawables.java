package headlinesres;

/**
 * Drawable ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class HeadlineDrawables {
    public static int hdl_arrow_up_white = 2131232039;
}
