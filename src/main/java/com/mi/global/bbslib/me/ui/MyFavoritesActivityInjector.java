package com.mi.global.bbslib.me.ui;

/**
 * Member-injection entry point that the Hilt component implements for MyFavoritesActivity.
 */
public interface MyFavoritesActivityInjector {
    void injectMyFavoritesActivity(MyFavoritesActivity myFavoritesActivity);
}
