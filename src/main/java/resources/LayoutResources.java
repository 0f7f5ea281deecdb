package resources;

/**
 * Layout ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class LayoutResources {
    public static int ad_floating_container_layout = 2131559198;
    public static int frm_activity_edit_xfc = 2131558594;
}
