package detailres;

/**
 * View ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class DetailIds {
    public static int cardView = 2131362070;
    public static int event_label = 2131362538;
    public static int imageView = 2131362857;
    public static int list_item_more = 2131363095;
    public static int threadTitle = 2131363877;
    public static int time = 2131363878;
    public static int timequantum = 2131363882;
}
