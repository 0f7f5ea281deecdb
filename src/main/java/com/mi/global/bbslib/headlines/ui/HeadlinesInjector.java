/*
 * Declares the one call through which a component supplies dependencies to a HeadlinesFragment.
 */
package com.mi.global.bbslib.headlines.ui;

public interface HeadlinesInjector {

    void injectHeadlinesFragment(HeadlinesFragment headlinesFragment);
}
