package hdl;

/**
 * View ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class HeadlineIds {
    public static int headlineListItemOnePicCategoryText = 2131364381;
    public static int headlineListItemOnePicCommentCount = 2131364382;
    public static int headlineListItemOnePicImg = 2131364383;
    public static int headlineListItemOnePicNewTitle = 2131364384;
    public static int headlineListItemOnePicTime = 2131364385;
    public static int headlineListItemOnePicTitle = 2131364386;
    public static int headlineListItemThumbCount = 2131364387;
    public static int headlineListItemUserImg = 2131364388;
    public static int list_item_more = 2131363095;
    public static int list_item_new_more = 2131364389;
}
