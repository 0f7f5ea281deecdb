package com.mi.global.bbslib.postdetail.ui;

/**
 * Injection hook for the upgrade features screen.
 */
public interface UpgradeFeaturesInjector {
    void injectUpgradeFeaturesActivity(UpgradeFeaturesActivity upgradeFeaturesActivity);
}
