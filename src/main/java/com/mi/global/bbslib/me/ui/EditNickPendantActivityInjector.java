package com.mi.global.bbslib.me.ui;

/**
 * Member-injection entry point that the Hilt component implements for EditNickPendantActivity.
 */
public interface EditNickPendantActivityInjector {
    void injectEditNickPendantActivity(EditNickPendantActivity editNickPendantActivity);
}
