package headlineres;

/**
 * View ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class HeadlineIds {
    public static int bannerIndicator = 2131361979;
    public static int bannerViewPager = 2131361980;
    public static int bottomLayout = 2131364390;
    public static int collections_list = 2131364391;
    public static int collections_tab = 2131364392;
    public static int featureList = 2131364393;
    public static int lineaTopic = 2131364394;
    public static int lineaUser = 2131363063;
    public static int loadingView = 2131363109;
    public static int mImgHot = 2131364395;
    public static int privacyPolicyNo = 2131364396;
    public static int privacyPolicyYes = 2131364397;
    public static int recyclerView = 2131363497;
    public static int refreshLayout = 2131363499;
    public static int titleBar = 2131363891;
    public static int tvMore = 2131364398;
    public static int tvTabMore = 2131364399;
    public static int tvTitle = 2131364044;
    public static int tvTopic = 2131364400;
    public static int tvTopicContent = 2131364401;
    public static int userImageList = 2131364402;
    public static int webView = 2131364301;
    public static int xwd_banner = 2131364403;
}
