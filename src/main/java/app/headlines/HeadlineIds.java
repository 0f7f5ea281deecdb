package app.headlines;

/**
 * View ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class HeadlineIds {
    public static int cardView = 2131362070;
    public static int featureMoreList = 2131364363;
    public static int forumList = 2131364364;
    public static int forumName = 2131362670;
    public static int groupImgText = 2131364365;
    public static int imageCover = 2131362827;
    public static int imageFeature = 2131362830;
    public static int imageForum = 2131364366;
    public static int imageMore = 2131362839;
    public static int indicator = 2131362897;
    public static int scrollHost = 2131364367;
    public static int specialList = 2131364368;
    public static int tvFeatureMore = 2131364369;
    public static int tvFeatureTitle = 2131363985;
    public static int tvFeatureTitleOnImg = 2131364370;
    public static int tvForumTitle = 2131364371;
    public static int tvLikeCount = 2131364005;
    public static int tvTime = 2131364041;
    public static int tvTitle = 2131364044;
}
