package com.mi.global.bbslib.commonbiz.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.d2_2;
import androidx.recyclerview.widget.k2_2;

/**
 * Layout manager that swallows every exception from onLayoutChildren.
 */
public final class MyLinearLayoutManager extends LinearLayoutManager {
    @Override
    public final void onLayoutChildren(d2_2 recycler, k2_2 state) {
        // On failure the pass ends silently and may leave children partly laid out.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception unused) {
            // Layout failures are ignored.
    }
    }

    public MyLinearLayoutManager() {
    
}

    public MyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    
}
}
