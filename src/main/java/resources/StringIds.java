package resources;

/**
 * String ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class StringIds {
    public static int str_comments = 2131886988;
}
