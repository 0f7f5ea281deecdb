package com.mi.global.bbslib.discover.ui;

import com.mi.global.bbslib.commonbiz.model.ActivityListModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A page of online activities arrived (EventViewModel.activityListLiveData, loaded by
 * LoadEventsTask, which moves activityPage on after a page): the first page replaces the rows, a
 * later one is added below them; a failed page only ends the loading row.
 */
public final class EventListHandler extends Lambda implements Function1 {
    public final OnlineActivityFragment fragment;

    public EventListHandler(OnlineActivityFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object result) {
        if (fragment.swipeRefreshLayout != null) {
            fragment.swipeRefreshLayout.setRefreshing(false);
        }
        if (fragment._adapter == null) {
            return Unit.INSTANCE;
        }
        ActivityListModel model = (ActivityListModel) result;
        if (model == null || model.getCode() != 0 || model.getData() == null) {
            fragment._adapter.add(EmptyList.INSTANCE);
            return Unit.INSTANCE;
        }
        List<ActivityListModel.Data.ActivityItem> list = model.getData().getList();
        ArrayList<Object> rows = new ArrayList<>();
        if (list != null) {
            for (ActivityListModel.Data.ActivityItem item : list) {
                rows.add(new OnlineActivityFragment.EventDiffModel(item));
            }
        }
        // activityPage is already on the page after this one.
        if (fragment.getEventViewModel().activityPage <= 2) {
            fragment._adapter.setItems(rows);
        } else {
            fragment._adapter.add(rows);
        }
        return Unit.INSTANCE;
    }
}
