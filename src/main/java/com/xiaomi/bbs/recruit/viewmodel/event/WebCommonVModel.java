/*
 * Holds no data: the constructor moves the view status to LOADING, and the only method gives the
 * title bar a listener.
 */
package com.xiaomi.bbs.recruit.viewmodel.event;

import android.app.Application;

import com.common.mvvm.base.SuperBaseModel;
import com.common.mvvm.base.SuperBaseViewModel;
import com.common.mvvm.base.ViewStatus;
import com.xiaomi.bbs.recruit.widget.TitleToolBarLayout;

public class WebCommonVModel extends SuperBaseViewModel<SuperBaseModel, Object> {
    public WebCommonVModel(Application application, SuperBaseModel model) {
        super(application, model);
        viewStatus.setValue(ViewStatus.LOADING);
    }

    /**
     * A new default ToolbarItemViewListener is built on every call, with nothing overridden.
     */
    public TitleToolBarLayout.ToolbarItemViewListener handleTitleBarItemClick() {
        TitleToolBarLayout.ToolbarItemViewListener itemViewListener = new TitleToolBarLayout.ToolbarItemViewListener();
        return itemViewListener;
    }
}
