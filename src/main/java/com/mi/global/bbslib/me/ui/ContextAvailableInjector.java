/*
 * Runs member injection for one of twenty activity types when its context becomes available, with
 * the type chosen by the index given at construction. Each branch casts the stored activity to its
 * Hilt base, checks and sets that base's injected flag, then casts the base's component to the
 * matching injector interface and hands it the activity, cast to its concrete type. The injected
 * flag on the activity is the only state this class shares with the base, and it limits injection
 * to once per activity instance.
 */
package com.mi.global.bbslib.me.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Registered as a context-available listener by the Hilt bases of the profile and fan-club screens, so
 * each screen's field injection runs before its onCreate body. One class serves many activities, and
 * caseIndex picks which one (the index must match the concrete type of the activity).
 */
public final class ContextAvailableInjector implements OnContextAvailableListener {
    /**
     * Fixed at construction, it selects the switch branch, so it must name the activity's concrete
     * type: 0 to 9 and 20 to 28 have their own branches, and every other value takes the default
     * branch.
     */
    public final int caseIndex;
    /**
     * Held for the listener's lifetime and cast in every branch; its runtime class must extend the
     * Hilt base of the branch that caseIndex selects, or the cast throws ClassCastException.
     */
    public final AppCompatActivity activity;

    public ContextAvailableInjector(AppCompatActivity appCompatActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = appCompatActivity;
    }

    /**
     * The context argument is not read; the activity stored at construction is the one injected.
     */
    @Override
    public final void onContextAvailable(Context context) {
        // Worked example: caseIndex 7 takes the branch for Hilt_HobbyActivity, casts its component
        // to HobbyInjector and calls injectHobbyActivity with the activity as a HobbyActivity;
        // caseIndex 15 matches no case and falls to the default branch, which expects a
        // Hilt_XfcManagementListActivity.
        switch (this.caseIndex) {
            case 0:
                // The object that generatedComponent returns must implement this branch's injector
                // interface, or that cast throws ClassCastException; the same holds in every
                // branch. The injected field lives on the activity, so every listener on one
                // activity sees the same flag.
                Hilt_EditNickNameActivity hiltActivity = (Hilt_EditNickNameActivity) this.activity;
                // Only the first call on an activity injects; later calls return without touching
                // its fields.
                if (!hiltActivity.injected) {
                    // The flag is set before the inject call, so if injection throws, the flag
                    // stays true and a later call does not retry.
                    hiltActivity.injected = true;
                    ((EditNickNameActivityInjector) hiltActivity.generatedComponent()).injectEditNickNameActivity((EditNickNameActivity) hiltActivity);
                }
                return;
            // Cases 1 to 9 repeat the steps of case 0 with their own base class, injector
            // interface and inject method.
            case 1:
                Hilt_EditNickPendantActivity hiltActivity2 = (Hilt_EditNickPendantActivity) this.activity;
                if (!hiltActivity2.injected) {
                    hiltActivity2.injected = true;
                    ((EditNickPendantActivityInjector) hiltActivity2.generatedComponent()).injectEditNickPendantActivity((EditNickPendantActivity) hiltActivity2);
                }
                return;
            // Case 2 pairs EditProfileActivity with EditProfileInjector, and case 3 pairs
            // EditSignatureActivity with EditSignatureInjector, so an interface name does not
            // always repeat its activity's name; the pairing written in each branch is the one the
            // component must implement.
            case 2:
                Hilt_EditProfileActivity hiltActivity3 = (Hilt_EditProfileActivity) this.activity;
                if (!hiltActivity3.injected) {
                    hiltActivity3.injected = true;
                    ((EditProfileInjector) hiltActivity3.generatedComponent()).injectEditProfileActivity((EditProfileActivity) hiltActivity3);
                }
                return;
            case 3:
                Hilt_EditSignatureActivity hiltActivity4 = (Hilt_EditSignatureActivity) this.activity;
                if (!hiltActivity4.injected) {
                    hiltActivity4.injected = true;
                    ((EditSignatureInjector) hiltActivity4.generatedComponent()).injectEditSignatureActivity((EditSignatureActivity) hiltActivity4);
                }
                return;
            case 4:
                Hilt_FeedbackActivity hiltActivity5 = (Hilt_FeedbackActivity) this.activity;
                if (!hiltActivity5.injected) {
                    hiltActivity5.injected = true;
                    ((FeedbackActivityInjector) hiltActivity5.generatedComponent()).injectFeedbackActivity((FeedbackActivity) hiltActivity5);
                }
                return;
            case 5:
                Hilt_FeedbackInduceActivity hiltActivity6 = (Hilt_FeedbackInduceActivity) this.activity;
                if (!hiltActivity6.injected) {
                    hiltActivity6.injected = true;
                    ((FeedbackInduceActivityInjector) hiltActivity6.generatedComponent()).injectFeedbackInduceActivity((FeedbackInduceActivity) hiltActivity6);
                }
                return;
            case 6:
                Hilt_FollowerAndFollowingActivity hiltActivity7 = (Hilt_FollowerAndFollowingActivity) this.activity;
                if (!hiltActivity7.injected) {
                    hiltActivity7.injected = true;
                    ((FollowerAndFollowingActivityInjector) hiltActivity7.generatedComponent()).injectFollowerAndFollowingActivity((FollowerAndFollowingActivity) hiltActivity7);
                }
                return;
            // HobbyActivity's interface is HobbyInjector, not HobbyActivityInjector.
            case 7:
                Hilt_HobbyActivity hiltActivity8 = (Hilt_HobbyActivity) this.activity;
                if (!hiltActivity8.injected) {
                    hiltActivity8.injected = true;
                    ((HobbyInjector) hiltActivity8.generatedComponent()).injectHobbyActivity((HobbyActivity) hiltActivity8);
                }
                return;
            case 8:
                Hilt_InterestedActivity hiltActivity9 = (Hilt_InterestedActivity) this.activity;
                if (!hiltActivity9.injected) {
                    hiltActivity9.injected = true;
                    ((InterestedActivityInjector) hiltActivity9.generatedComponent()).injectInterestedActivity((InterestedActivity) hiltActivity9);
                }
                return;
            case 9:
                Hilt_IntroductionActivity hiltActivity10 = (Hilt_IntroductionActivity) this.activity;
                if (!hiltActivity10.injected) {
                    hiltActivity10.injected = true;
                    ((IntroductionActivityInjector) hiltActivity10.generatedComponent()).injectIntroductionActivity((IntroductionActivity) hiltActivity10);
                }
                return;
            // The numbering jumps from 9 to 20 here, so indices 10 to 19 have no branch of their
            // own and go to the default branch.
            case 20:
                Hilt_PushNotificationActivity hiltActivity11 = (Hilt_PushNotificationActivity) this.activity;
                if (!hiltActivity11.injected) {
                    hiltActivity11.injected = true;
                    ((PushNotificationInjector) hiltActivity11.generatedComponent()).injectPushNotificationActivity((PushNotificationActivity) hiltActivity11);
                }
                return;
            // Cases 21 to 28 follow the same cast, check, set and inject steps as case 0.
            case 21:
                Hilt_UserCenterActivity hiltActivity12 = (Hilt_UserCenterActivity) this.activity;
                if (!hiltActivity12.injected) {
                    hiltActivity12.injected = true;
                    ((UserCenterActivityInjector) hiltActivity12.generatedComponent()).injectUserCenterActivity((UserCenterActivity) hiltActivity12);
                }
                return;
            case 22:
                Hilt_UserWaitActivity hiltActivity13 = (Hilt_UserWaitActivity) this.activity;
                if (!hiltActivity13.injected) {
                    hiltActivity13.injected = true;
                    ((UserWaitActivityInjector) hiltActivity13.generatedComponent()).injectUserWaitActivity((UserWaitActivity) hiltActivity13);
                }
                return;
            case 23:
                Hilt_WelcomeActivity hiltActivity14 = (Hilt_WelcomeActivity) this.activity;
                if (!hiltActivity14.injected) {
                    hiltActivity14.injected = true;
                    ((WelcomeInjector) hiltActivity14.generatedComponent()).injectWelcomeActivity((WelcomeActivity) hiltActivity14);
                }
                return;
            case 24:
                Hilt_XfcActEditActivity hiltActivity15 = (Hilt_XfcActEditActivity) this.activity;
                if (!hiltActivity15.injected) {
                    hiltActivity15.injected = true;
                    ((XfcActEditActivityInjector) hiltActivity15.generatedComponent()).injectXfcActEditActivity((XfcActEditActivity) hiltActivity15);
                }
                return;
            // XfcActManagementListActivity and XfcActRecordListActivity in cases 25 and 26 use
            // interfaces without the Activity suffix in their names, as do WelcomeActivity in case
            // 23 and PushNotificationActivity in case 20.
            case 25:
                Hilt_XfcActManagementListActivity hiltActivity16 = (Hilt_XfcActManagementListActivity) this.activity;
                if (!hiltActivity16.injected) {
                    hiltActivity16.injected = true;
                    ((XfcActManagementListInjector) hiltActivity16.generatedComponent()).injectXfcActManagementListActivity((XfcActManagementListActivity) hiltActivity16);
                }
                return;
            case 26:
                Hilt_XfcActRecordListActivity hiltActivity17 = (Hilt_XfcActRecordListActivity) this.activity;
                if (!hiltActivity17.injected) {
                    hiltActivity17.injected = true;
                    ((XfcActRecordListInjector) hiltActivity17.generatedComponent()).injectXfcActRecordListActivity((XfcActRecordListActivity) hiltActivity17);
                }
                return;
            case 27:
                Hilt_XfcCardBindActivity hiltActivity18 = (Hilt_XfcCardBindActivity) this.activity;
                if (!hiltActivity18.injected) {
                    hiltActivity18.injected = true;
                    ((XfcCardBindActivityInjector) hiltActivity18.generatedComponent()).injectXfcCardBindActivity((XfcCardBindActivity) hiltActivity18);
                }
                return;
            case 28:
                Hilt_XfcManagementDetailActivity hiltActivity19 = (Hilt_XfcManagementDetailActivity) this.activity;
                if (!hiltActivity19.injected) {
                    hiltActivity19.injected = true;
                    ((XfcManagementDetailActivityInjector) hiltActivity19.generatedComponent()).injectXfcManagementDetailActivity((XfcManagementDetailActivity) hiltActivity19);
                }
                return;
            // Reached by 29 and above, by negative values and by 10 to 19; in each of those cases
            // the activity must be a Hilt_XfcManagementListActivity for the casts to succeed.
            default:
                Hilt_XfcManagementListActivity hiltActivity20 = (Hilt_XfcManagementListActivity) this.activity;
                if (!hiltActivity20.injected) {
                    hiltActivity20.injected = true;
                    ((XfcManagementListInjector) hiltActivity20.generatedComponent()).injectXfcManagementListActivity((XfcManagementListActivity) hiltActivity20);
                }
                return;
        }
    }
}
