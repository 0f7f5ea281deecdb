/*
 * Drives the splash countdown. Every second it writes the activity's remaining-seconds count into
 * the skip label and decrements it; when the time runs out, control passes to
 * SplashActivity.relaunchMain.
 */
package com.mi.global.bbslib.headlines.ui;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.mi.global.bbslib.commonui.StringResourceIds;

public final class SplashCountDownTimer extends CountDownTimer {

    public final SplashActivity activity;

    public SplashCountDownTimer(SplashActivity activity, long millisInFuture) {
        // Ticks every 1000 ms, and the total length comes from the caller's millisInFuture.
        super(millisInFuture, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        SplashActivity.relaunchMain(activity);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // The label shows countdownSeconds before the decrement, so a count starting at 3 displays 3, 2,
        // 1 on successive ticks.
        TextView textView = activity.getBinding().skipText;
        String string = activity.getString(
                StringResourceIds.str_skip, Integer.valueOf(activity.countdownSeconds)
        );
        textView.setText(string);
        --activity.countdownSeconds;
    }
}
