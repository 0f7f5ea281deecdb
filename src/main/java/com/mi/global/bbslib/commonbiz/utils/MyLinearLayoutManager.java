/*
 * LinearLayoutManager that swallows any Exception thrown while laying out children, so a failed
 * layout pass of the RecyclerView does not crash the app.
 */
package com.mi.global.bbslib.commonbiz.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class MyLinearLayoutManager extends LinearLayoutManager {
    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // A failed pass is dropped without logging; an Error, which is not an Exception, still
        // propagates.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception unused) {
            // Layout failures are ignored.
    }
    }

    public MyLinearLayoutManager() {
        super((Context) null);
}

    public MyLinearLayoutManager(Context context) {
        super(context);
}

    public MyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    
}
}
