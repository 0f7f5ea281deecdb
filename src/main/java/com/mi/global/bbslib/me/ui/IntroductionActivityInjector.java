package com.mi.global.bbslib.me.ui;

/**
 * Member-injection entry point that the Hilt component implements for IntroductionActivity.
 */
public interface IntroductionActivityInjector {
    void injectIntroductionActivity(IntroductionActivity introductionActivity);
}
