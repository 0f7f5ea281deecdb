package app.resources4;

/**
 * View IDs used with findViewById and layout lookups. The values must match the generated resource
 * table, and two fields never share a value.
 */
public abstract class IdRes {

    public static int appBarLayout = 2131361933;

    public static int boardType = 2131361999;

    public static int checkAgreeTips = 2131362118;

    public static int checkAgreeTips1 = 2131362119;

    public static int checkAgreeTips2 = 2131362120;

    public static int checkAgreeXFC = 2131362121;

    public static int checkAgreeXFC1 = 2131362122;

    public static int checkAgreeXFC2 = 2131362123;

    public static int cl_title = 2131362148;

    public static int constrainXfcEmail = 2131362225;

    public static int container = 2131362229;

    public static int contentReplyBar = 2131362234;

    public static int dividerView = 2131362352;

    public static int editText = 2131362412;

    public static int emptyView = 2131362511;

    public static int endText = 2131362520;

    public static int forumDetailTopInfoBottomView = 2131362653;

    public static int forumDetailTopInfoFollowBtn = 2131362654;

    public static int forumDetailTopInfoFollowCount = 2131362655;

    public static int forumDetailTopInfoIcon = 2131362656;

    public static int forumDetailTopInfoPostCount = 2131362657;

    public static int forumDetailTopInfoTitle = 2131362658;

    public static int forumDetailTopInfoView = 2131362659;

    public static int forumLeftListItemAnchor = 2131362663;

    public static int forumLeftListItemText = 2131362664;

    public static int forumLoadingView = 2131362666;

    public static int forumPublishButton = 2131362672;

    public static int forumRefreshLayout = 2131362673;

    public static int forumRightListItemBtn = 2131362674;

    public static int forumRightListItemImg = 2131362675;

    public static int forumRightListItemSubtitle = 2131362676;

    public static int forumRightListItemTitle = 2131362677;

    public static int forumTopicCard = 2131362681;

    public static int guideLine = 2131362724;

    public static int icon = 2131362811;

    public static int iv_activity_image = 2131362957;

    public static int joinInfoList = 2131362979;

    public static int leftRecyclerView = 2131363006;

    public static int line = 2131363030;

    public static int linea = 2131363034;

    public static int lineaAgreeCheck = 2131363036;

    public static int lineaAgreeCheck1 = 2131363037;

    public static int lineaAgreeCheck2 = 2131363038;

    public static int listContent = 2131363085;

    public static int loadingView = 2131363109;

    public static int loginView = 2131363119;

    public static int myForumLoadingView = 2131363259;

    public static int myForumTopHIndicator = 2131363260;

    public static int myForumTopRecyclerView = 2131363261;

    public static int nest_scroll_host = 2131363282;

    public static int post_sort = 2131363443;

    public static int recyclerView = 2131363497;

    public static int refreshLayout = 2131363499;

    public static int rightRecyclerView = 2131363555;

    public static int search = 2131363621;

    public static int searchBar = 2131363622;

    public static int searchResultList = 2131363628;

    public static int selRecyclerView = 2131363661;

    public static int shareDialogBg = 2131363671;

    public static int shc = 2131363678;

    public static int stickHeadContainer = 2131363772;

    public static int swipeRefreshLayout = 2131363796;

    public static int tabLayout = 2131363801;

    public static int tabStrip = 2131363804;

    public static int title = 2131363889;

    public static int titleBar = 2131363891;

    public static int toolbar = 2131363913;

    public static int topPanel = 2131363927;

    public static int tvSelOption = 2131364025;

    public static int tvSelectCountry = 2131364027;

    public static int tvStatus = 2131364034;

    public static int tvTitle = 2131364044;

    public static int tv_act_like_count = 2131364067;

    public static int tv_act_want_to_go_count = 2131364068;

    public static int tv_activity_ended = 2131364069;

    public static int tv_end_time = 2131364094;

    public static int tv_end_time_label = 2131364095;

    public static int tv_location_detail = 2131364110;

    public static int tv_location_label = 2131364111;

    public static int tv_meeting_description = 2131364114;

    public static int tv_meeting_title = 2131364115;

    public static int tv_start_time = 2131364138;

    public static int tv_start_time_label = 2131364139;

    public static int tv_time_separator = 2131364143;

    public static int viewPager = 2131364259;

    public static int view_line = 2131364270;

    public static int webView = 2131364301;

    public static int xfcActPanel = 2131364320;

    public static int xfcEmailContent = 2131364335;

    public static int xfcEmailTitle = 2131364336;
}
