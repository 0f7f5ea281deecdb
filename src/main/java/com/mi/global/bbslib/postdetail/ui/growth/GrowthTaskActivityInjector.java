package com.mi.global.bbslib.postdetail.ui.growth;

/**
 * Interface through which the activity component injects GrowthTaskActivity's dependencies.
 */
public interface GrowthTaskActivityInjector {
    void injectGrowthTaskActivity(GrowthTaskActivity activity);
}
