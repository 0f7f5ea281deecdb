/*
 * Forwards each scroll of the RecyclerView to its RecyclerViewSlideMonitor while the monitor's
 * visible flag is set, choosing UP for a negative dy and DOWN otherwise.
 */
package com.mi.global.shop.widget.exposure;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SlideMonitorScrollListener extends RecyclerView.OnScrollListener {
    public final RecyclerViewSlideMonitor monitor;

    public SlideMonitorScrollListener(RecyclerViewSlideMonitor recyclerViewSlideMonitor) {
        this.monitor = recyclerViewSlideMonitor;
    }

    private static final void recordVisiblePosition(RecyclerViewSlideMonitor recyclerViewSlideMonitor, int dy) {
        Intrinsics.checkNotNullParameter(recyclerViewSlideMonitor, "this$0");
        // A dy of 0, as in a purely horizontal scroll, maps to DOWN.
        recyclerViewSlideMonitor.recordNewVisiblePos(dy < 0 ? Direction.UP : Direction.DOWN);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
        // The flag is read when the scroll happens, not when the posted task later runs.
        if (this.monitor.getVisible()) {
            // Record after the scroll has been laid out, using the vertical scroll direction.
            recyclerView.post(() -> recordVisiblePosition(this.monitor, dy));
        }
    }
}
