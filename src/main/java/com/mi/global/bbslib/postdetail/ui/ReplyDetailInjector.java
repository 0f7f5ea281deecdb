/*
 * Single-method contract: implementers receive a ReplyDetailActivity and return nothing.
 */
package com.mi.global.bbslib.postdetail.ui;

public interface ReplyDetailInjector {
    void injectReplyDetailActivity(ReplyDetailActivity replyDetailActivity);
}
