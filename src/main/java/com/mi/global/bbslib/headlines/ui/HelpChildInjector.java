/*
 * Declares the one call through which a component supplies dependencies to a HelpChildFragment.
 */
package com.mi.global.bbslib.headlines.ui;

public interface HelpChildInjector {

    void injectHelpChildFragment(HelpChildFragment helpChildFragment);
}
