/*
 * Reacts to tab taps by scrolling the EvraNor list to the first child of the chosen tab and
 * reporting a click event. onTabSelected searches childrenList for the first child whose
 * tab_position equals the tab index, and falls back to index 0. It then turns off
 * TabScrollSync.enabled and reschedules the reset task, so the scroll listener leaves the tabs
 * alone while the smooth scroll runs. After that it restyles the tabs and tracks a daily_picks
 * click whose text depends on the target child's time state. A reselected tab is handled only when
 * its position differs from the holder's selectedPosition.
 */
package app.banner;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import app.evranor.EvraNorTimeState;
import com.google.android.material.tabs.TabLayout;
import com.mi.global.product.viewholder.EfficiencyEvraNorViewHolder;
import com.xiaomi.elementcell.bean.ElementEvraNorBean;
import com.xiaomi.elementcell.bean.ElementInfo;
import com.xiaomi.elementcell.bean.week.TransferInfo;

import java.util.ArrayList;

import scroll.TabScrollSync;
import tasks.DelayedTask;

public final class EvraNorTabListener implements TabLayout.OnTabSelectedListener {
    public final EfficiencyEvraNorViewHolder viewHolder;
    public final RecyclerView recyclerView;
    public final TabLayout tabLayout;
    public final ElementInfo elementInfo;
    public final BaseViewHolder holder;

    public EvraNorTabListener(EfficiencyEvraNorViewHolder efficiencyEvraNorViewHolder, RecyclerView recyclerView, TabLayout tabLayout, ElementInfo elementInfo, BaseViewHolder baseViewHolder) {
        this.viewHolder = efficiencyEvraNorViewHolder;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.elementInfo = elementInfo;
        this.holder = baseViewHolder;
    }

    @Override // TabLayout.OnTabSelectedListener
    public final void onTabReselected(TabLayout.Tab tab) {
        // A reselect is treated as a fresh selection only when the holder's recorded selection
        // differs from this tab; otherwise it is ignored.
        if (this.viewHolder.selectedPosition != tab.getPosition()) {
            onTabSelected(tab);
        }
    }

    @Override // TabLayout.OnTabSelectedListener
    public final void onTabSelected(TabLayout.Tab tab) {
        EfficiencyEvraNorViewHolder efficiencyEvraNorViewHolder = this.viewHolder;
        ArrayList arrayList = efficiencyEvraNorViewHolder.childrenList;
        int tabPosition = tab.getPosition();
        // Stays 0 when the position is negative, the list is null or empty, or no child matches.
        int targetIndex = 0;
        boolean found = false;
        // Find the first item belonging to the selected tab
        if (tabPosition >= 0 && arrayList != null && arrayList.size() > 0) {
            int index = 0;
            while (true) {
                if (index >= arrayList.size()) {
                    break;
                }
                ElementEvraNorBean.Children children = (ElementEvraNorBean.Children) arrayList.get(index);
                if (children != null && children.tab_position == tabPosition) {
                    found = true;
                    break;
                }
                index++;
            }
            if (found) {
                targetIndex = index;
            }
        }
        RecyclerView recyclerView = this.recyclerView;
        RecyclerView.LayoutManager layoutManager = efficiencyEvraNorViewHolder.layoutManager;
        BannerSmoothScroller bannerSmoothScroller = new BannerSmoothScroller(this, recyclerView.getContext());
        // Sync is disabled first, and any pending reset is removed before a new one is posted.
        // Repeated taps therefore push the reset back, and it runs 300 ms beyond
        // TabScrollSync.delay after the latest tap.
        TabScrollSync.enabled = false;
        Handler handler = TabScrollSync.handler;
        DelayedTask resetTask = TabScrollSync.resetTask;
        handler.removeCallbacks(resetTask);
        handler.postDelayed(resetTask, TabScrollSync.delay + 300);
        bannerSmoothScroller.setTargetPosition(targetIndex);
        layoutManager.startSmoothScroll(bannerSmoothScroller);
        int position = tab.getPosition();
        // Tabs are restyled by the tapped position; selectedPosition itself is not written here.
        efficiencyEvraNorViewHolder.updateTabStyles(this.tabLayout, position);
        // The tracked child is the scroll target, so when no child matched it is child 0.
        ElementEvraNorBean.Children selected = (ElementEvraNorBean.Children) efficiencyEvraNorViewHolder.childrenList.get(targetIndex);
        if (selected != null) {
            int timeState = EvraNorTimeState.of(selected.start_time, selected.end_time);
            TransferInfo transferInfo = new TransferInfo();
            transferInfo.setName("daily_picks");
            String stateText;
            // Only state 3 from EvraNorTimeState.of reports on_going; every other value reports
            // not_start.
            if (timeState == 3) {
                stateText = "on_going";
            } else {
                stateText = "not_start";
            }
            transferInfo.setText(stateText);
            transferInfo.setGotoUrl("");
            transferInfo.setIsEfficiency(true);
            TabLayout.TabView tabView = tab.view;
            // The event carries the adapter position of the row that holds the tabs together with
            // the tab index, for example row 4, tab 2.
            int absoluteAdapterPosition = this.holder.getAbsoluteAdapterPosition();
            int tabIndex = tab.getPosition();
            efficiencyEvraNorViewHolder.trackElementEvent(true, tabView, this.elementInfo, absoluteAdapterPosition, tabIndex, transferInfo, "click");
        }
    }

    @Override // TabLayout.OnTabSelectedListener
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
