/*
 * Serves as the paging module's load-more callback. It compares the rows already in the adapter
 * with the total held by the event view model, and either launches another load or adds an empty
 * list.
 */
package com.mi.global.bbslib.discover.ui;

import com.mi.global.bbslib.postdetail.vm.EventViewModel;

import kotlin.Unit;

import com.mi.global.bbslib.postdetail.vm.LoadEventsTask;

public final class LoadMoreHandler2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final OnlineActivityFragment fragment;

    public LoadMoreHandler2(OnlineActivityFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        invoke(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    /**
     * nextPage is not used; LoadEventsTask receives only the view model.
     */
    public final void invoke(int nextPage) {
        // Loads further events until the list holds the total count, then ends paging.
        if (fragment._adapter.getItemCount() < fragment.getEventViewModel().activityTotal) {
            EventViewModel model = fragment.getEventViewModel();
            model.launch(new LoadEventsTask(model, null));
        } else {
            // With 25 rows and a total of 25 this branch runs, while 20 of 25 launches a load; a
            // total of 0 always lands here.
            fragment._adapter.add(kotlin.collections.EmptyList.INSTANCE);
        }
    }
}
