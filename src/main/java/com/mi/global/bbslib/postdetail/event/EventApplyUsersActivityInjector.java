/*
 * Declares the member-injection call that Hilt_EventApplyUsersActivity reaches by casting its
 * component to this type.
 */
package com.mi.global.bbslib.postdetail.event;

public interface EventApplyUsersActivityInjector {
    void injectEventApplyUsersActivity(EventApplyUsersActivity eventApplyUsersActivity);
}
