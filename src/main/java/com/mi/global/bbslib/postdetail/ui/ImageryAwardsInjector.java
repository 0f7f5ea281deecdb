package com.mi.global.bbslib.postdetail.ui;

/**
 * Single-method contract: implementers receive an ImageryAwardsOrWebFragment and return nothing.
 */
public interface ImageryAwardsInjector {
    void injectImageryAwardsOrWebFragment(ImageryAwardsOrWebFragment imageryAwardsOrWebFragment);
}
