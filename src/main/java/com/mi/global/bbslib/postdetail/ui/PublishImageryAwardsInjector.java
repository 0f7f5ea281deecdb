/*
 * Declares the single method that injects a PublishImageryAwardsActivity's fields.
 */
package com.mi.global.bbslib.postdetail.ui;

public interface PublishImageryAwardsInjector {

    void injectPublishImageryAwardsActivity(PublishImageryAwardsActivity publishImageryAwardsActivity);
}
