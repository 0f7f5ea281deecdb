// Stand-in for stickyitemdecoration (com.oubowu.stickyitemdecoration, not served here): a list
// decoration that keeps the header of the current section (items of the sticky view type) pinned
// in a StickyHeadContainer, pushed up when the next section's header reaches it.
package com.oubowu.stickyitemdecoration;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class StickyItemDecoration extends RecyclerView.ItemDecoration {
    private final StickyHeadContainer container;
    private final int stickyHeadType;
    private OnStickyChangeListener listener;
    private boolean enabled = true;

    public StickyItemDecoration(StickyHeadContainer container, int stickyHeadType) {
        this.container = container;
        this.stickyHeadType = stickyHeadType;
    }

    public void setOnStickyChangeListener(OnStickyChangeListener listener) {
        this.listener = listener;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!enabled) {
            hide();
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (!enabled || adapter == null || parent.getChildCount() == 0) {
            hide();
            return;
        }
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));
        if (first == RecyclerView.NO_POSITION) {
            return;
        }
        int headerPos = RecyclerView.NO_POSITION;
        for (int pos = first; pos >= 0; pos--) {
            if (adapter.getItemViewType(pos) == stickyHeadType) {
                headerPos = pos;
                break;
            }
        }
        if (headerPos == RecyclerView.NO_POSITION) {
            hide();
            return;
        }
        View firstView = parent.getChildAt(0);
        if (headerPos == first && firstView.getTop() >= parent.getPaddingTop()) {
            // The section header itself is fully in view: nothing needs pinning yet.
            hide();
            return;
        }
        show(headerPos);
        // The next section header pushes the pinned one up as it comes under it.
        int offset = 0;
        int height = container.getHeight();
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            if (pos != RecyclerView.NO_POSITION && pos > headerPos && adapter.getItemViewType(pos) == stickyHeadType) {
                int top = child.getTop() - parent.getPaddingTop();
                if (top < height) {
                    offset = top - height;
                }
                break;
            }
        }
        container.scrollChild(offset);
    }

    private void show(int headerPos) {
        if (listener != null) {
            listener.showStickyHeader(headerPos);
        } else {
            container.onDataChange(headerPos);
            container.setVisibility(View.VISIBLE);
        }
    }

    private void hide() {
        if (listener != null) {
            listener.hideStickyHeader();
        } else {
            container.reset();
            container.setVisibility(View.INVISIBLE);
        }
    }
}
