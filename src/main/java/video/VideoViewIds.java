package video;

/**
 * View ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class VideoViewIds {
    public static int videoImg = 2131364240;
    public static int videoTitle = 2131364247;
}
