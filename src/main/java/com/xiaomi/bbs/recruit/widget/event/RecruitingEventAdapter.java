/*
 * Adapter for open recruit events that can cap how many rows it reports, so a list can show only
 * the first few events.
 */
package com.xiaomi.bbs.recruit.widget.event;

import android.view.ViewGroup;

import com.common.mvvm.databinding.BaseBindingQuickAdapter;
import com.common.mvvm.databinding.BaseBindingViewHolder;
import com.xiaomi.bbs.recruit.entities.event.UserRecruitCenter;

public class RecruitingEventAdapter extends BaseBindingQuickAdapter<RecruitingEventItemView, UserRecruitCenter.RecruitEvent,
        BaseBindingViewHolder> {

    private boolean misShowOnlyCount;
    /**
     * Default cap of 4, applied only while misShowOnlyCount is true.
     */
    private int mCount = 4;

    @Override
    public int getItemCount() {
        // Example: with 10 events and the cap on at 4 this returns 4; with 2 events it returns 2;
        // with the cap off it returns all 10.
        return misShowOnlyCount ? Math.min(super.getItemCount(), mCount) : super.getItemCount();
    }

    public void setShowOnlyCount(boolean isOnly, int count) {
        this.misShowOnlyCount = isOnly;
        this.mCount = count;
        // The row count may have changed, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    public void setShowOnlyThree(boolean isOnlyThree) {
        // Keeps the current cap (4 unless setShowOnlyCount changed it) and only switches it on or
        // off.
        setShowOnlyCount(isOnlyThree, mCount);
    }

    @Override
    public RecruitingEventItemView getView(ViewGroup parent, int viewType) {
        return new RecruitingEventItemView(parent.getContext());
    }
}
