/*
 * Keeps a TabLayout in step with a scrolled list of EvraNor children. On each scroll, while the
 * shared TabScrollSync.enabled flag is on, it picks the item that shows most at the start of the
 * list and reads that child's tab_position. If that differs from the holder's selectedPosition, it
 * moves the tab indicator, restyles the tabs and records the new selection. The tab listener sets
 * the flag to false when it starts its own smooth scroll, and while the flag stays off this
 * listener changes no tabs.
 */
package app.banner;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.mi.global.product.viewholder.EfficiencyEvraNorViewHolder;
import com.xiaomi.elementcell.bean.ElementEvraNorBean;

import scroll.TabScrollSync;

public final class EvraNorScrollListener extends RecyclerView.OnScrollListener {
    public final EfficiencyEvraNorViewHolder viewHolder;
    public final TabLayout tabLayout;

    public EvraNorScrollListener(EfficiencyEvraNorViewHolder efficiencyEvraNorViewHolder, TabLayout tabLayout) {
        this.viewHolder = efficiencyEvraNorViewHolder;
        this.tabLayout = tabLayout;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (TabScrollSync.enabled) {
            EfficiencyEvraNorViewHolder efficiencyEvraNorViewHolder = this.viewHolder;
            int findFirstVisibleItemPosition = efficiencyEvraNorViewHolder.layoutManager.findFirstVisibleItemPosition();
            // A negative first position, as when no item is visible, ends the update.
            if (findFirstVisibleItemPosition < 0) {
                return;
            }
            // The last child is left out, so the index can be raised by one below without running
            // past the list; with 5 children, only first positions 0 to 3 are handled.
            if (findFirstVisibleItemPosition < efficiencyEvraNorViewHolder.childrenList.size() - 1) {
                RecyclerView.LayoutManager layoutManager = efficiencyEvraNorViewHolder.layoutManager;
                if (layoutManager != null) {
                    View childAt = layoutManager.getChildAt(0);
                    int firstWidth = 0;
                    if (childAt != null) {
                        Rect rect = new Rect();
                        childAt.getGlobalVisibleRect(rect);
                        // This is the on-screen width of the first attached child; a rect from 0
                        // to 120 gives 120.
                        firstWidth = rect.right - rect.left;
                    }
                    View secondChild = layoutManager.getChildAt(1);
                    int secondWidth = 0;
                    if (secondChild != null) {
                        Rect secondRect = new Rect();
                        secondChild.getGlobalVisibleRect(secondRect);
                        secondWidth = secondRect.right - secondRect.left;
                    }
                    // Prefer the next item when it shows more than the first one
                    if (firstWidth < secondWidth) {
                        // For example, visible widths of 40 and 300 move the choice from index 2
                        // to index 3.
                        findFirstVisibleItemPosition++;
                    }
                }
                ElementEvraNorBean.Children children = (ElementEvraNorBean.Children) efficiencyEvraNorViewHolder.childrenList.get(findFirstVisibleItemPosition);
                // A null entry in childrenList leaves the tabs unchanged.
                if (children != null) {
                    int tabPosition = children.tab_position;
                    // Only a change of tab is acted on, so scrolling among the items of one tab
                    // does no tab work.
                    if (tabPosition != efficiencyEvraNorViewHolder.selectedPosition) {
                        TabLayout tabLayout = this.tabLayout;
                        // setScrollPosition moves the indicator to the tab with zero offset and
                        // updates the selected text, but it does not select the tab, so
                        // onTabSelected listeners are not called.
                        tabLayout.setScrollPosition(tabPosition, 0.0f, true);
                        efficiencyEvraNorViewHolder.updateTabStyles(tabLayout, children.tab_position);
                        // selectedPosition is shared with the tab listener, which compares against
                        // it when a tab is reselected.
                        efficiencyEvraNorViewHolder.selectedPosition = children.tab_position;
                    }
                }
            }
        }
    }
}
