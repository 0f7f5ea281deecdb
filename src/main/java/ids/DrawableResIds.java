package ids;

/**
 * Drawable ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class DrawableResIds {
    public static int me_default_block = 2131232040;
}
