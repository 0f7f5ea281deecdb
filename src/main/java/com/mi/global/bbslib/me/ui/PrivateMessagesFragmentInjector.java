package com.mi.global.bbslib.me.ui;

/**
 * Member-injection entry point that the Hilt component implements for PrivateMessagesFragment.
 */
public interface PrivateMessagesFragmentInjector {
    void injectPrivateMessagesFragment(PrivateMessagesFragment privateMessagesFragment);
}
