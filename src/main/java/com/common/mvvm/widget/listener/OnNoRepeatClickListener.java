package com.common.mvvm.widget.listener;

import android.view.View;

/**
 * Click listener that lets through one click per duration: with singlePoint the interval is
 * counted across every listener of this kind, otherwise per listener.
 */
public abstract class OnNoRepeatClickListener implements View.OnClickListener {

    private static final long DEFAULT_DURATION = 500L;
    private static long sLastClickTime;
    private final boolean singlePoint;
    private final long duration;
    private long lastClickTime;

    public OnNoRepeatClickListener() {
        this(false, DEFAULT_DURATION);
    }

    public OnNoRepeatClickListener(boolean singlePoint, long duration) {
        this.singlePoint = singlePoint;
        this.duration = duration;
    }

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        long last = singlePoint ? sLastClickTime : lastClickTime;
        if (now - last < duration) {
            return;
        }
        if (singlePoint) {
            sLastClickTime = now;
        } else {
            lastClickTime = now;
        }
        onNoRepeatClick(v);
    }

    public abstract void onNoRepeatClick(View v);
}
