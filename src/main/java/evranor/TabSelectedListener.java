/*
 * Tab selection is turned into a card index, the list's tab syncing is switched off through the
 * static TabScrollSync state and a delayed reset, the list smooth-scrolls, and the view holder's
 * tab highlight and selectedTab are updated before a click event is tracked. The view holder is
 * shared state: its children, layoutManager and selectedTab are read here, and selectedTab is
 * written here. onTabReselected reuses onTabSelected when selectedTab has fallen out of step with
 * the tab.
 */
package evranor;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.mi.global.shop.home.ui.viewholder.EfficiencyEvraNorViewHolder;
import com.mi.global.shop.model.activity.ElementEvraNorBean;
import com.mi.global.shop.model.home.element.ElementInfo;
import com.mi.global.shop.model.track.TransferInfo;

import scroll.TabScrollSync;
import widget.ServerClock;

/**
 * A time tab tap: the daily-pick list scrolls to the tab's first card (the list's own scrolling
 * does not move the tabs meanwhile), the tab is highlighted and the click is tracked, as
 * app.banner.EvraNorTabListener does for the store.
 */
public class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    private final EfficiencyEvraNorViewHolder viewHolder;
    private final RecyclerView recyclerView;
    private final TabLayout tabLayout;
    private final ElementInfo elementInfo;
    private final BaseViewHolder holder;

    public TabSelectedListener(EfficiencyEvraNorViewHolder viewHolder, RecyclerView recyclerView, TabLayout tabLayout,
                               ElementInfo elementInfo, BaseViewHolder holder) {
        this.viewHolder = viewHolder;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.elementInfo = elementInfo;
        this.holder = holder;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int tabPosition = tab.getPosition();
        // When no card belongs to this tab, including when the list is empty, target stays 0 and
        // the list scrolls to its first card; null cards are skipped.
        int target = 0;
        for (int i = 0; i < viewHolder.children.size(); i++) {
            ElementEvraNorBean.Children child = viewHolder.children.get(i);
            if (child != null && child.tab_position == tabPosition) {
                target = i;
                break;
            }
        }
        TabScrollSync.enabled = false;
        TabScrollSync.handler.removeCallbacks(TabScrollSync.resetTask);
        // Removing the pending reset before posting keeps a single one queued, so quick repeated
        // taps each push it to delay + 300 ms after the last tap.
        TabScrollSync.handler.postDelayed(TabScrollSync.resetTask, TabScrollSync.delay + 300);
        if (viewHolder.layoutManager != null) {
            LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
                @Override
                protected int getHorizontalSnapPreference() {
                    // SNAP_TO_START lines the target card up with the start edge of the horizontal
                    // list.
                    return SNAP_TO_START;
                }
            };
            scroller.setTargetPosition(target);
            viewHolder.layoutManager.startSmoothScroll(scroller);
        }
        viewHolder.updateTabSelection(tabLayout, tabPosition);
        viewHolder.selectedTab = tabPosition;
        // An empty list leaves target at 0 with size 0, so no click is tracked, while the
        // highlight above still moves.
        if (target < viewHolder.children.size()) {
            ElementEvraNorBean.Children child = viewHolder.children.get(target);
            if (child != null) {
                TransferInfo info = new TransferInfo();
                info.setName("daily_picks");
                // Time state 3 is tracked as on_going and every other state as not_start.
                info.setText(ServerClock.timeState(child.start_time, child.end_time) == 3 ? "on_going" : "not_start");
                info.setGotoUrl("");
                info.setIsEfficiency(true);
                viewHolder.trackElementClick(true, tab.view, elementInfo, holder.getAdapterPosition(), tabPosition, info, "click");
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // A tab the list's scrolling selected is still handled as a tap.
        if (viewHolder.selectedTab != tab.getPosition()) {
            onTabSelected(tab);
        }
    }
}
