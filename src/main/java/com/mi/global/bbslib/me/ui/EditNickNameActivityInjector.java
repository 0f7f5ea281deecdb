package com.mi.global.bbslib.me.ui;

/**
 * Member-injection entry point that the Hilt component implements for EditNickNameActivity.
 */
public interface EditNickNameActivityInjector {
    void injectEditNickNameActivity(EditNickNameActivity editNickNameActivity);
}
