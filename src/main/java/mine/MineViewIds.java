package mine;

/**
 * View ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class MineViewIds {
    public static int actTitle = 2131361857;
    public static int appSettingsListItemArrow = 2131361936;
    public static int appSettingsListItemIcon = 2131361938;
    public static int appSettingsListItemTitle = 2131361940;
    public static int checkInBadgeTitle = 2131362127;
    public static int checkRecyclerView = 2131362128;
    public static int dividerView = 2131362352;
    public static int editText = 2131362412;
    public static int empty = 2131362504;
    public static int lineaMeItem = 2131363053;
    public static int numText = 2131363329;
    public static int rightView = 2131363560;
    public static int strSubheadText = 2131363774;
    public static int strText = 2131363775;
}
