/*
 * Single-method contract for injecting members into a MyPostListActivity instance.
 */
package com.mi.global.bbslib.me.ui;

public interface MyPostListInjector {
    void injectMyPostListActivity(MyPostListActivity myPostListActivity);
}
