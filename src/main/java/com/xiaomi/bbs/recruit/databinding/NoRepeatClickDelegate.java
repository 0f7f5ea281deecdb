package com.xiaomi.bbs.recruit.databinding;

import android.view.View;

import com.common.mvvm.widget.listener.OnNoRepeatClickListener;

/**
 * Forwards clicks that pass the repeat filter to the wrapped {@link View.OnClickListener}.
 */
public final class NoRepeatClickDelegate extends OnNoRepeatClickListener {
    public final View.OnClickListener listener;

    public NoRepeatClickDelegate(boolean singlePoint, long duration, View.OnClickListener listener) {
        super(singlePoint, duration);
        this.listener = listener;
    }

    @Override
    public final void onNoRepeatClick(View v) {
        // The wrapped listener is called directly, with no null check.
        listener.onClick(v);
    }
}
