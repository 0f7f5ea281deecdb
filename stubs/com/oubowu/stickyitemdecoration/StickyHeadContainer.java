// Stand-in for stickyitemdecoration (com.oubowu.stickyitemdecoration, not served here): the view
// over a list that holds the pinned header; it is told which item the header shows now and can be
// pushed up by the next header.
package com.oubowu.stickyitemdecoration;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class StickyHeadContainer extends FrameLayout {
    /** Told the adapter position whose header the container now shows. */
    public interface DataCallback {
        void onDataChange(int position);
    }

    private int dataPosition = Integer.MIN_VALUE;
    private DataCallback dataCallback;

    public StickyHeadContainer(Context context) {
        super(context);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDataCallback(DataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    /** Shows the header of the item at position; the callback runs only when the position changes. */
    public void onDataChange(int position) {
        if (dataPosition != position) {
            dataPosition = position;
            if (dataCallback != null) {
                dataCallback.onDataChange(position);
            }
        }
    }

    /** Forgets the shown position, so the next onDataChange always fills the header again. */
    public void reset() {
        dataPosition = Integer.MIN_VALUE;
    }

    /** Moves the header content up by -offset pixels (offset 0 puts it back). */
    public void scrollChild(int offset) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setTranslationY(offset);
        }
    }
}
