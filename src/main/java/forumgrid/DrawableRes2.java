package forumgrid;

/**
 * Drawable ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class DrawableRes2 {
    public static int dsv_ic_rom_download = 2131232036;
}
