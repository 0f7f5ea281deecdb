/*
 * Adapter that shows UserRecruitCenter.RecruitEvent rows, creating each row as a new
 * MineJoinEventItemView built with the parent view's context.
 */
package com.xiaomi.bbs.recruit.widget.event;

import android.view.ViewGroup;

import com.common.mvvm.databinding.BaseBindingQuickAdapter;
import com.common.mvvm.databinding.BaseBindingViewHolder;
import com.xiaomi.bbs.recruit.entities.event.UserRecruitCenter;

public class MineJoinEventAdapter extends BaseBindingQuickAdapter<MineJoinEventItemView,
        UserRecruitCenter.RecruitEvent, BaseBindingViewHolder> {

    @Override
    public MineJoinEventItemView getView(ViewGroup parent, int viewType) {
        return new MineJoinEventItemView(parent.getContext());
    }

}
