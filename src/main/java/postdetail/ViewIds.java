package postdetail;

/**
 * View ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class ViewIds {
    public static int ivPdGrowthPlanTopDescribe = 2131364412;
    public static int ivPdGrowthPlanTopHeadPortrait = 2131364413;
    public static int pdGrowthPlanTopRecyclerView = 2131364414;
    public static int rpPdGrowthPlanTopView = 2131364415;
    public static int topRecyclerViewContainer = 2131364416;
    public static int tvMePdGrowthPlanNumber = 2131364417;
    public static int tvPdGrowthPlanTopGrade = 2131364418;
}
