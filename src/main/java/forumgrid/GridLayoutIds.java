package forumgrid;

/**
 * Layout ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class GridLayoutIds {
    public static int dsv_miui_forum_grid_item = 2131559171;
}
