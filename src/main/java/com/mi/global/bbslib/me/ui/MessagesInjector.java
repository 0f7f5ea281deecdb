/*
 * Single-method contract for injecting members into a MessagesActivity instance.
 */
package com.mi.global.bbslib.me.ui;

public interface MessagesInjector {
    void injectMessagesActivity(MessagesActivity messagesActivity);
}
