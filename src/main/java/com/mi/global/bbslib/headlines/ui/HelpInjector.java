/*
 * Declares the one call through which a component supplies dependencies to a HelpFragment.
 */
package com.mi.global.bbslib.headlines.ui;

public interface HelpInjector {

    void injectHelpFragment(HelpFragment helpFragment);
}
