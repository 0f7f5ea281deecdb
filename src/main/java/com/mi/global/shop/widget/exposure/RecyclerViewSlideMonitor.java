/*
 * Reports to a listener the adapter position of a RecyclerView item that has newly come into view
 * during scrolling. The constructor clamps the threshold and registers a
 * SlideMonitorScrollListener. While visible is true, that listener calls recordNewVisiblePos after
 * each scroll. That method asks getNextPos for the first or last visible item, depending on
 * direction, then stores the position in lastReportPos and passes it to the listener. Only a
 * LinearLayoutManager yields positions; any other layout manager reports nothing.
 */
package com.mi.global.shop.widget.exposure;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.global.shop.widget.exposure.tools.ExtKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RecyclerViewSlideMonitor {
    private final RecyclerView recyclerView;
    /**
     * Share of an item's area that must be visible for it to count, kept in 1..100 by the
     * constructor, e.g. 0 becomes 1 and 150 becomes 100.
     */
    private int exposureValidAreaPercent;
    /**
     * Starts at -1 and blocks reporting the same item twice in a row.
     */
    private int lastReportPos;
    private final ISlidePositionListener listener;
    /**
     * Starts false, so nothing is reported until setVisible(true) is called.
     */
    private boolean visible;

    public RecyclerViewSlideMonitor(RecyclerView recyclerView, int exposureValidAreaPercent, ISlidePositionListener listener) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.recyclerView = recyclerView;
        this.exposureValidAreaPercent = exposureValidAreaPercent;
        this.listener = listener;
        this.lastReportPos = -1;
        if (exposureValidAreaPercent < 1) {
            this.exposureValidAreaPercent = 1;
        } else if (exposureValidAreaPercent > 100) {
            this.exposureValidAreaPercent = 100;
        }
        recyclerView.addOnScrollListener(new SlideMonitorScrollListener(this));
    }

    /**
     * Returns null when the manager is not linear, the candidate equals lastReportPos, or its
     * visible percent is below the threshold. Example: threshold 30, scrolling down, last visible
     * item 7 at 40 percent, lastReportPos 5, so it returns 7.
     */
    private final Integer getNextPos(RecyclerView.LayoutManager layoutManager, Direction direction) {
        int position;
        Integer num = null;
        if (layoutManager instanceof LinearLayoutManager) {
            // Scrolling up tracks the first visible item, scrolling down the last one.
            switch (direction) {
                case UP:
                    position = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    break;
                case DOWN:
                    position = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            int intValue = position;
            if (intValue != this.lastReportPos) {
                boolean visibleEnough = false;
                if (ExtKt.getVisibleAreaPercent(layoutManager.findViewByPosition(intValue), null) >= this.exposureValidAreaPercent) {
                    visibleEnough = true;
                }
                if (visibleEnough) {
                    num = Integer.valueOf(intValue);
                }
            } else {
                num = null;
            }
        }
        return num;
    }

    final void recordNewVisiblePos(Direction direction) {
        RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
        if (layoutManager != null) {
            Integer nextPos = getNextPos(layoutManager, direction);
            if (nextPos != null) {
                int intValue = nextPos.intValue();
                RecyclerView.Adapter adapter = this.recyclerView.getAdapter();
                // Negative positions are dropped here before anything is stored or reported.
                if (adapter != null && intValue >= 0 && intValue <= adapter.getItemCount()) {
                    // Stored before notifying so the next scroll compares against this item.
                    this.lastReportPos = intValue;
                    this.listener.receiveSlidePosition(intValue);
                }
            }
        }
    }

    /**
     * When mask has the bit of value 2 set, the given percent is ignored and 30 is used.
     */
    public RecyclerViewSlideMonitor(RecyclerView recyclerView, int exposureValidAreaPercent, ISlidePositionListener listener, int mask, DefaultConstructorMarker marker) {
        this(recyclerView, (mask & 2) != 0 ? 30 : exposureValidAreaPercent, listener);
    }

    /**
     * Ends up with a 30 percent threshold through the mask constructor.
     */
    public RecyclerViewSlideMonitor(RecyclerView recyclerView, ISlidePositionListener listener) {
        this(recyclerView, 0, listener, 2, (DefaultConstructorMarker) null);
    }

    public final boolean getVisible() {
        return this.visible;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }
}
