/*
 * Counts down for a given number of milliseconds and does nothing on each tick. When the countdown
 * ends, it reaches the activity through a weak reference and calls taskFinish with 1 and a
 * callback. For a positive count, that callback shows a toast whose text is built from the count
 * and two string resources.
 */
package com.mi.global.bbslib.postdetail.ui;

import android.os.CountDownTimer;

import com.mi.global.bbs.homepage.HomepageHelpers;
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity;
import com.mi.global.bbslib.commonui.StringResourceIds;

import java.lang.ref.WeakReference;

public final class ActivityFinishTimer extends CountDownTimer {
    /**
     * A weak reference does not keep the activity alive; once the activity is collected, get()
     * returns null and onFinish does nothing.
     */
    public final WeakReference activityRef;

    public ActivityFinishTimer(WeakReference weakReference, long j) {
        // The first argument is the total duration; 10000 ms is the tick interval, which has no
        // effect because onTick is empty.
        super(j, 10000L);
        this.activityRef = weakReference;
    }

    @Override
    public void onFinish() {
        CommonBaseActivity commonBaseActivity = (CommonBaseActivity) this.activityRef.get();
        if (commonBaseActivity != null) {
            // A count of zero or below shows no toast. The lambda returns null because its
            // function type needs a return value.
            commonBaseActivity.taskFinish(1, count -> { if (count > 0) commonBaseActivity.toastMsg(HomepageHelpers.INSTANCE.buildGrowthFinishText(count, commonBaseActivity.getResources().getString(StringResourceIds.str_growth_finish_text1), commonBaseActivity.getResources().getString(StringResourceIds.str_growth_finish_text2))); return null; });
        }
    }

    @Override
    public void onTick(long j) {
    }
}
