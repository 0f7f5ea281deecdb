/*
 * Single-method contract: implementers receive a PublishActivity and return nothing.
 */
package com.mi.global.bbslib.postdetail.ui;

public interface PublishInjector {
    void injectPublishActivity(PublishActivity publishActivity);
}
