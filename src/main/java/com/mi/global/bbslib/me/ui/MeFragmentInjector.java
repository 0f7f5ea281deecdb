/*
 * Single-method contract for injecting members into a MeFragment instance.
 */
package com.mi.global.bbslib.me.ui;

public interface MeFragmentInjector {
    void injectMeFragment(MeFragment meFragment);
}
