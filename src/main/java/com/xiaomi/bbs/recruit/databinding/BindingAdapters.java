package com.xiaomi.bbs.recruit.databinding;

import android.view.View;

import androidx.databinding.BindingAdapter;

/**
 * Binding adapters that the bindings of the app call.
 */
public class BindingAdapters {

    /**
     * Repeated taps within the duration count as one; with singlePoint non-zero the interval is
     * shared by all such views. A duration of 0 (not set in the layout) means the default
     * interval.
     */
    @BindingAdapter(value = {"onNoRepeatClick", "singlePoint", "clickDuration"}, requireAll = false)
    public static void setOnClickListener(View view, View.OnClickListener listener, int singlePoint, long duration) {
        if (listener == null) {
            view.setOnClickListener(null);
            return;
        }
        view.setOnClickListener(new NoRepeatClickDelegate(singlePoint != 0,
                duration > 0 ? duration : DEFAULT_CLICK_DURATION, listener));
    }

    private static final long DEFAULT_CLICK_DURATION = 500L;
}
