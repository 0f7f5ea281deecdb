package evranor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.mi.global.shop.home.ui.viewholder.EfficiencyEvraNorViewHolder;
import com.mi.global.shop.model.activity.ElementEvraNorBean;

import scroll.TabScrollSync;

/**
 * Keeps the selected time tab in step with the daily-pick list while it scrolls (not while a tab
 * tap scrolls it: TabScrollSync.enabled), as app.banner.EvraNorScrollListener does for the store.
 */
public class DetailScrollListener extends RecyclerView.OnScrollListener {
    private final EfficiencyEvraNorViewHolder viewHolder;
    private final TabLayout tabLayout;

    public DetailScrollListener(EfficiencyEvraNorViewHolder viewHolder, TabLayout tabLayout) {
        this.viewHolder = viewHolder;
        this.tabLayout = tabLayout;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (!TabScrollSync.enabled || viewHolder.layoutManager == null) {
            return;
        }
        int first = viewHolder.layoutManager.findFirstVisibleItemPosition();
        if (first < 0 || first >= viewHolder.children.size() - 1) {
            return;
        }
        // The next card counts as the current one when more of it is on screen.
        if (visibleWidth(viewHolder.layoutManager.getChildAt(0)) < visibleWidth(viewHolder.layoutManager.getChildAt(1))) {
            first++;
        }
        ElementEvraNorBean.Children child = viewHolder.children.get(first);
        if (child != null && child.tab_position != viewHolder.selectedTab) {
            tabLayout.setScrollPosition(child.tab_position, 0f, true);
            viewHolder.updateTabSelection(tabLayout, child.tab_position);
            viewHolder.selectedTab = child.tab_position;
        }
    }

    private static int visibleWidth(View view) {
        if (view == null) {
            return 0;
        }
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        return rect.right - rect.left;
    }
}
