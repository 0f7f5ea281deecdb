package com.mi.global.bbslib.postdetail.ui.growth;

/**
 * Interface through which the activity component injects GrowthPlanNewActivity's dependencies.
 */
public interface GrowthPlanNewActivityInjector {
    void injectGrowthPlanNewActivity(GrowthPlanNewActivity activity);
}
