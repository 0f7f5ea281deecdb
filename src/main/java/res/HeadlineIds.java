package res;

/**
 * View ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class HeadlineIds {
    public static int attention = 2131364419;
    public static int calenderContainer = 2131364410;
    public static int cardGotoDiscover = 2131364420;
    public static int checkbox = 2131362130;
    public static int coinCount = 2131364421;
    public static int coinCountArrow = 2131364422;
    public static int coinCountIcon = 2131364423;
    public static int dateLayout = 2131364424;
    public static int dateNowText = 2131364425;
    public static int daysInRow = 2131364426;
    public static int divider = 2131362346;
    public static int dividertwo = 2131364427;
    public static int groupCoinTask = 2131364428;
    public static int helpChildLoadingView = 2131364429;
    public static int helpChildRecyclerView = 2131364430;
    public static int helpChildRefreshLayout = 2131364431;
    public static int layoutCoinInfo = 2131364432;
    public static int layoutCoinTask = 2131364433;
    public static int layoutHeckInfo = 2131364434;
    public static int medals = 2131364435;
    public static int mymissions = 2131364436;
    public static int nextMonthBtn = 2131364437;
    public static int preMonthBtn = 2131364438;
    public static int reminder = 2131364439;
    public static int scrollView = 2131363613;
    public static int signAttention = 2131364440;
    public static int tabHelp = 2131364441;
    public static int task = 2131364442;
    public static int timeZoneText = 2131364443;
    public static int titleBar = 2131363891;
    public static int topBg = 2131363915;
    public static int topicLoadingView = 2131363941;
    public static int topicRecyclerView = 2131363945;
    public static int topicRefreshLayout = 2131363946;
    public static int tvGotoDiscover = 2131364444;
    public static int tvHelpFragmentAskForHelp = 2131364445;
    public static int userHead = 2131364186;
    public static int vpHelp = 2131364446;
}
