package headlineres;

/**
 * Drawable ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class HeadlineDrawables {
    public static int hdl_topic_icon_hot = 2131232037;
    public static int hdl_topic_icon_hot_hot = 2131232038;
}
