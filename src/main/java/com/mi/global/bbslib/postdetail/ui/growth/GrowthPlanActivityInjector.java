package com.mi.global.bbslib.postdetail.ui.growth;

/**
 * Performs field injection into the growth plan activity of the "/post/growthPlan" route.
 */
public interface GrowthPlanActivityInjector {
    void injectGrowthPlanActivity(GrowthPlanActivity activity);
}
