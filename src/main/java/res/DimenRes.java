package res;

/**
 * Dimension ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class DimenRes {
    public static int dimen_150dp = 2131165426;
    public static int dimen_19dp = 2131165448;
    public static int dimen_20dp = 2131165455;
    public static int dimen_34dp = 2131165507;
    public static int dimen_3dp = 2131165519;
    public static int dimen_4dp = 2131165545;
    public static int dimen_8_5dp = 2131165597;
    public static int dimen_8dp = 2131165598;
    public static int dimen_98dp = 2131165608;
    public static int text_size_4 = 2131166684;
}
