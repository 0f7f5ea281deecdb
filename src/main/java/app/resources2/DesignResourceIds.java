package app.resources2;

/**
 * View ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class DesignResourceIds {
    public static int design_bottom_sheet = 2131362296;
    public static int snackbar_text = 2131363720;
}
