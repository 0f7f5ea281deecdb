/*
 * Declares one method that injects members into an EditJoinXfcInfoActivity.
 */
package com.mi.global.bbslib.forum.ui;

public interface EditJoinXfcInfoActivityInjector {
    void injectEditJoinXfcInfoActivity(EditJoinXfcInfoActivity injectee);
}
