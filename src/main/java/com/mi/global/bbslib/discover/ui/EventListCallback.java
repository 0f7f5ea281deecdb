/*
 * Turns each events-list result into rows for OfflineActivityFragment's adapter, with each Thread
 * record becoming one EventDiffModel row. It relies on the view model's eventPage already holding
 * the page this result belongs to.
 */
package com.mi.global.bbslib.discover.ui;

import com.mi.global.bbslib.commonbiz.model.EventListModel;
import com.mi.global.bbslib.commonbiz.model.Thread;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A page of the events list arrived (EventViewModel.eventListLiveData): the first page replaces the
 * rows, a later one is added below them; a failed page only ends the loading row.
 */
public final class EventListCallback extends Lambda implements Function1 {
    public final OfflineActivityFragment fragment;

    public EventListCallback(OfflineActivityFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object result) {
        // The refresh spinner stops for every result, even when the adapter is gone or the page
        // failed.
        if (fragment.swipeRefreshLayout != null) {
            fragment.swipeRefreshLayout.setRefreshing(false);
        }
        // With no adapter there is nothing to fill, so the result is dropped.
        if (fragment.adapter == null) {
            return Unit.INSTANCE;
        }
        EventListModel model = (EventListModel) result;
        // An eventPage of 0 or 1 counts as the first page; a value of 3, for example, means the
        // rows are appended.
        boolean firstPage = fragment.getEventViewModel().eventPage <= 1;
        if (model == null || model.getCode() != 0 || model.getData() == null) {
            // A failed first page keeps the old rows and adds nothing.
            if (!firstPage) {
                fragment.adapter.add(EmptyList.INSTANCE);
            }
            return Unit.INSTANCE;
        }
        List<Thread> records = model.getData().getRecords();
        ArrayList<Object> rows = new ArrayList<>();
        // A null records list gives empty rows, so a first page then empties the list.
        if (records != null) {
            for (Thread thread : records) {
                rows.add(new OfflineActivityFragment.EventDiffModel(thread));
            }
        }
        if (firstPage) {
            fragment.adapter.setItems(rows);
        } else {
            fragment.adapter.add(rows);
        }
        return Unit.INSTANCE;
    }
}
