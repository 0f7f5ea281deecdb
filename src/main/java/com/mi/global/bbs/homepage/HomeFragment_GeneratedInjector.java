/*
 * Declares the hook that injects dependencies into a HomeFragment instance.
 */
package com.mi.global.bbs.homepage;

public interface HomeFragment_GeneratedInjector {
    void injectHomeFragment(HomeFragment homeFragment);
}
