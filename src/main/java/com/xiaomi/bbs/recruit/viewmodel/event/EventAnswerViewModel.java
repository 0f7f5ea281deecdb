/*
 * Loads no data; creating it puts the view status into LOADING, and its one method supplies the
 * title bar's listener.
 */
package com.xiaomi.bbs.recruit.viewmodel.event;

import android.app.Application;

import com.common.mvvm.base.SuperBaseModel;
import com.common.mvvm.base.SuperBaseViewModel;
import com.common.mvvm.base.ViewStatus;
import com.xiaomi.bbs.recruit.widget.TitleToolBarLayout;

public class EventAnswerViewModel extends SuperBaseViewModel<SuperBaseModel, Object> {
    public EventAnswerViewModel(Application application, SuperBaseModel model) {
        super(application, model);
        viewStatus.setValue(ViewStatus.LOADING);
    }

    /**
     * Each call returns a fresh ToolbarItemViewListener with default behaviour.
     */
    public TitleToolBarLayout.ToolbarItemViewListener handleTitleBarItemClick() {
        TitleToolBarLayout.ToolbarItemViewListener itemViewListener = new TitleToolBarLayout.ToolbarItemViewListener();
        return itemViewListener;
    }
}
