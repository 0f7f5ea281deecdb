/*
 * Row view for an event the user has joined. setDataToView stores the event in the data binding
 * for layout_join_test_item, and a tap on the row reads that stored event's id to open its detail
 * page.
 */
package com.xiaomi.bbs.recruit.widget.event;

import android.content.Context;
import android.view.View;

import com.common.mvvm.widget.base.BaseCustomerView;
import com.xiaomi.bbs.recruit.R;
import com.xiaomi.bbs.recruit.databinding.LayoutJoinTestItemBinding;
import com.xiaomi.bbs.recruit.entities.event.UserRecruitCenter;
import com.xiaomi.bbs.recruit.view.UserRecruitCenterActivity;

public class MineJoinEventItemView extends BaseCustomerView<LayoutJoinTestItemBinding, UserRecruitCenter.RecruitEvent> {
    public MineJoinEventItemView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_join_test_item;
    }

    @Override
    public void onRootClick(View v) {
        Context context = v.getContext();
        // Navigation happens only when the view sits in a UserRecruitCenterActivity; in any other
        // context a tap does nothing. The false flag differs from the apply button in
        // RecruitingEventItemView, which passes true.
        if (context instanceof UserRecruitCenterActivity) {
            ((UserRecruitCenterActivity) context).gotoEventDetail(getDataBinding().getEntity().getId(),
                    false);
        }
    }

    @Override
    public void setDataToView(UserRecruitCenter.RecruitEvent entity) {
        getDataBinding().setEntity(entity);
    }
}
