package com.mi.global.bbs;

/**
 * Entry point the component implements to inject a BBSApplication.
 */
public interface BBSApplication_GeneratedInjector {
    void injectBBSApplication(BBSApplication bBSApplication);
}
