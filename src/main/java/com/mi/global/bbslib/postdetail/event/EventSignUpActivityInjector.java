/*
 * Declares the member-injection call that Hilt_EventSignUpActivity reaches by casting its
 * component to this type.
 */
package com.mi.global.bbslib.postdetail.event;

public interface EventSignUpActivityInjector {
    void injectEventSignUpActivity(EventSignUpActivity eventSignUpActivity);
}
