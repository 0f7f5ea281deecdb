package com.mi.global.bbslib.discover.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mi.global.bbslib.commonbiz.ui.CommonBaseFragment;
import com.mi.global.bbslib.postdetail.vm.EventListLoader;
import com.mi.global.bbslib.postdetail.vm.EventViewModel;
import com.mi.global.bbslib.postdetail.vm.LoadEventsTask;

/**
 * Pull to refresh on the discover event lists: the list loads again from its first page (the
 * events of OfflineActivityFragment, the online activities of OnlineActivityFragment). kind is
 * the mode the caller passes (0).
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CommonBaseFragment fragment;
    public final int kind;

    public RefreshListener(CommonBaseFragment fragment) {
        this(fragment, 0);
    }

    public RefreshListener(CommonBaseFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onRefresh() {
        if (fragment instanceof OfflineActivityFragment) {
            EventViewModel model = ((OfflineActivityFragment) fragment).getEventViewModel();
            model.eventPage = 1;
            model.launch(new EventListLoader(model, null));
        } else if (fragment instanceof OnlineActivityFragment) {
            EventViewModel model = ((OnlineActivityFragment) fragment).getEventViewModel();
            model.activityPage = 1;
            model.activityTotal = 0;
            model.launch(new LoadEventsTask(model, null));
        }
    }
}
