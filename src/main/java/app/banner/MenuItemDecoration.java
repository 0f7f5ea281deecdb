/*
 * Sets item spacing for the menu grid. Every item gets a left inset of the holder's mediumSpacing.
 * Odd adapter positions get a top inset of smallSpacing and even ones none, and positions
 * spanCount-1 and spanCount-2 also get a right inset of mediumSpacing.
 */
package app.banner;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mi.global.product.viewholder.EfficiencyMenuViewHolder;

public final class MenuItemDecoration extends RecyclerView.ItemDecoration {
    public final EfficiencyMenuViewHolder menuHolder;
    public final int spanCount;

    public MenuItemDecoration(EfficiencyMenuViewHolder efficiencyMenuViewHolder, int spanCount) {
        this.menuHolder = efficiencyMenuViewHolder;
        this.spanCount = spanCount;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        int position = recyclerView.getChildAdapterPosition(view);
        // A view with no adapter position reports -1, and -1 % 2 is -1 in Java, so such a view
        // takes the else branch.
        if (position % 2 == 0) {
            rect.top = 0;
        } else {
            rect.top = this.menuHolder.smallSpacing;
        }
        int mediumSpacing = this.menuHolder.mediumSpacing;
        rect.left = mediumSpacing;
        int count = this.spanCount;
        // Only the last two items get a right margin
        if (position == count - 1 || position == count - 2) {
            rect.right = mediumSpacing;
        }
    }
}
