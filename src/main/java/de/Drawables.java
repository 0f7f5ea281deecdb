package de;

/**
 * Drawable ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class Drawables {
    public static int dancing_ellipsis = 2131231121;
    public static int mi_rabbit = 2131231588;
    public static int two_floor_anim_bg = 2131232022;
}
