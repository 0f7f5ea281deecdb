/*
 * Declares the one call through which a component supplies dependencies to a HeadLineMoreActivity.
 */
package com.mi.global.bbslib.headlines.ui;

public interface HeadlineMoreInjector {

    void injectHeadLineMoreActivity(HeadLineMoreActivity headLineMoreActivity);
}
