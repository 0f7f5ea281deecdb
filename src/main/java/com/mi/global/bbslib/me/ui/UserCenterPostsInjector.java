/*
 * Single-method contract for injecting members into a UserCenterPostsFragment instance.
 */
package com.mi.global.bbslib.me.ui;

public interface UserCenterPostsInjector {
    void injectUserCenterPostsFragment(UserCenterPostsFragment userCenterPostsFragment);
}
