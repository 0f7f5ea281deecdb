/*
 * Turns the builder's four sizes into the offsets that RecyclerView asks for each child. A grid
 * shares the horizontal gap between its columns and puts the vertical gap above every row but the
 * first. A linear list puts padding before the first item and after the last, the divider before
 * every other item, and the side padding on both sides of each item. Other layout managers get no
 * offsets from it.
 */
package com.mi.global.shop.widget.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space around the items of the shop's lists, made by its Builder: dividerWidth(horizontal,
 * vertical) is the gap between neighbours (across a horizontal list, down a vertical one; in a grid
 * between columns and between rows), padding(horizontal, vertical) the list's inner padding: its
 * left and right edges and its top and bottom edges (a linear list's ends and its sides).
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int dividerHorizontal;
    private final int dividerVertical;
    private final int paddingHorizontal;
    private final int paddingVertical;

    /**
     * Copies the builder's values, so later Builder calls don't change a decoration that is
     * already built.
     */
    private SpaceItemDecoration(Builder builder) {
        this.dividerHorizontal = builder.dividerHorizontal;
        this.dividerVertical = builder.dividerVertical;
        this.paddingHorizontal = builder.paddingHorizontal;
        this.paddingVertical = builder.paddingVertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A child with no adapter position keeps the offsets it came with.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // With no adapter the count is 0, so no item counts as the last one.
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) manager).getSpanCount();
            // The column comes from position % spanCount, so each item is taken as one span wide.
            int column = position % spanCount;
            outRect.left = column * dividerHorizontal / spanCount;
            // Each column takes column/spanCount of the gap on its left and the rest on its right,
            // so the shares of two neighbours add up to one gap. With 3 columns and a 30 px gap,
            // the columns get left/right 0/20, 10/10 and 20/0.
            outRect.right = dividerHorizontal - (column + 1) * dividerHorizontal / spanCount;
            // Items of the first row get no top gap; each later row is spaced from the row above
            // it.
            if (position >= spanCount) {
                outRect.top = dividerVertical;
            }
        } else if (manager instanceof LinearLayoutManager) {
            boolean horizontal = ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL;
            int divider = horizontal ? dividerHorizontal : dividerVertical;
            int padding = horizontal ? paddingHorizontal : paddingVertical;
            // Example, vertical list with padding 16 and divider 8 over 3 items: the tops are 16,
            // 8 and 8, and only the last item gets a bottom of 16. A single item gets padding on
            // both ends.
            int leading = position == 0 ? padding : divider;
            int trailing = position == count - 1 ? padding : 0;
            if (horizontal) {
                outRect.left = leading;
                outRect.right = trailing;
                outRect.top = paddingVertical;
                outRect.bottom = paddingVertical;
            } else {
                outRect.top = leading;
                outRect.bottom = trailing;
                outRect.left = paddingHorizontal;
                outRect.right = paddingHorizontal;
            }
        }
    }

    public static class Builder {
        private int dividerHorizontal;
        private int dividerVertical;
        private int paddingHorizontal;
        private int paddingVertical;

        public Builder dividerWidth(int horizontal, int vertical) {
            this.dividerHorizontal = horizontal;
            this.dividerVertical = vertical;
            return this;
        }

        public Builder padding(int horizontal, int vertical) {
            this.paddingHorizontal = horizontal;
            this.paddingVertical = vertical;
            return this;
        }

        public SpaceItemDecoration build() {
            return new SpaceItemDecoration(this);
        }
    }
}
