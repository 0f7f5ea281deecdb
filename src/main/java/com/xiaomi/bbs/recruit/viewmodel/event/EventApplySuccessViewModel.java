/*
 * Starts in SHOW_CONTENT because it loads nothing, and its one action leaves for the recruit
 * center route.
 */
package com.xiaomi.bbs.recruit.viewmodel.event;

import android.app.Application;
import android.content.Intent;

import com.common.mvvm.base.SuperBaseModel;
import com.common.mvvm.base.SuperBaseViewModel;
import com.common.mvvm.base.ViewStatus;
import com.xiaomi.bbs.recruit.widget.TitleToolBarLayout;

public class EventApplySuccessViewModel extends SuperBaseViewModel<SuperBaseModel, Object> {
    public EventApplySuccessViewModel(Application application, SuperBaseModel model) {
        super(application, model);
        viewStatus.setValue(ViewStatus.SHOW_CONTENT);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP brings an existing recruit center in the task forward and clears the
     * activities above it. This screen is then finished so it is not left behind.
     */
    public void gotoRecruitCenter() {
        startActivity("/bbs/recruit/view/UserRecruitCenterActivity", Intent.FLAG_ACTIVITY_CLEAR_TOP);
        finishActivity();
    }

    public TitleToolBarLayout.ToolbarItemViewListener handleTitleBarItemClick() {
        TitleToolBarLayout.ToolbarItemViewListener itemViewListener = new TitleToolBarLayout.ToolbarItemViewListener();
        return itemViewListener;
    }
}
