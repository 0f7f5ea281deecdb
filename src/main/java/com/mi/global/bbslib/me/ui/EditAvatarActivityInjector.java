package com.mi.global.bbslib.me.ui;

/**
 * Member-injection entry point that the Hilt component implements for EditAvatarActivity.
 */
public interface EditAvatarActivityInjector {
    void injectEditAvatarActivity(EditAvatarActivity editAvatarActivity);
}
