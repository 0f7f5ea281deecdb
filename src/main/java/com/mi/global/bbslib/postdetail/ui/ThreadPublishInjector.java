/*
 * Single-method contract: implementers receive a ThreadPublishActivity and return nothing.
 */
package com.mi.global.bbslib.postdetail.ui;

public interface ThreadPublishInjector {
    void injectThreadPublishActivity(ThreadPublishActivity threadPublishActivity);
}
