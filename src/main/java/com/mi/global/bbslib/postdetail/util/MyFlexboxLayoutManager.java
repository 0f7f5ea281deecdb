/*
 * Lays out items in wrapping flex lines, never scrolls vertically, and keeps at most maxLines
 * lines when that limit is positive.
 */
package com.mi.global.bbslib.postdetail.util;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

public class MyFlexboxLayoutManager extends FlexboxLayoutManager {
    /**
     * Zero or negative leaves every line in place.
     */
    public int maxLines;

    public MyFlexboxLayoutManager(Context context) {
        super(context);
    }

    public MyFlexboxLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final boolean canScrollVertically() {
        // Always false, so the RecyclerView never scrolls this layout vertically.
        return false;
    }

    // Drops every flex line past maxLines when a limit is set.
    @Override
    public final List getFlexLinesInternal() {
        List flexLines = super.getFlexLinesInternal();
        int size = flexLines.size();
        if (this.maxLines > 0 && size > this.maxLines) {
            // Clears the tail of the superclass list in place; for example, maxLines 2 with 5
            // lines removes indices 2 to 4.
            flexLines.subList(maxLines, size).clear();
        }
        return flexLines;
    }
}
