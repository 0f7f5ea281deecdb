/*
 * Reports post exposures in a discover list. For each visible position in a batch, it looks up the
 * wrapped record. If that record has a positive aid, it sends the record to ExposeTracker with the
 * adapter's page config and the record's own index, then calls the adapter's optional board
 * callback. The three per-item callbacks do nothing, and onUpload returns true for every batch.
 */
package com.mi.global.bbslib.postdetail.adapter;

import com.chad.library.adapter.base2.util.RvItemExposureListener;
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel;
import com.mi.global.bbslib.commonbiz.model.PostListItemWrapper;

import kotlin.jvm.functions.Function2;
import models.PageConfig;
import app.talvozo.ExposeTracker;
import kotlin.Unit;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class PostExposureListener implements RvItemExposureListener.IOnExposureListener {
    public final DiscoverListAdapter adapter;

    public PostExposureListener(DiscoverListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final boolean onUpload(List list) {
        DiscoverListAdapter adapter = this.adapter;
        // A null batch sends nothing. An empty one simply runs no iterations.
        if (list != null) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                int element = ((Number) iterator.next()).intValue();
                // Positions at or past the end of the adapter's items are skipped. Each item is
                // expected to be a PostListItemWrapper.
                if (element < adapter.items.size()) {
                    Object item = adapter.items.get(element);
                    PostListItemWrapper itemWrapper = (PostListItemWrapper) item;
                    DiscoverListModel.Data.Record record = itemWrapper.getItemData();
                    // A wrapper without a record gives aid 0, so it is never reported. Its index
                    // likewise defaults to 0.
                    long aid = record != null ? record.getAid() : 0;
                    int index = 0;
                    DiscoverListModel.Data.Record record2 = itemWrapper.getItemData();
                    if (record2 != null) {
                        index = record2.getIndex();
                    }
                    // The aid > 0 test filters out missing records and records whose id is zero or
                    // negative.
                    if (aid > 0) {
                        // The index passed here is the record's own index, not the adapter
                        // position.
                        ExposeTracker.exposeDiscoverRecord(new PageConfig(adapter.currentPage, adapter.sourceLocation), index, itemWrapper.getItemData());
                        Function2 onBoardChanged = adapter.onBoardChanged;
                        if (onBoardChanged != null) {
                            // The callback receives the record and its adapter position, for
                            // example (record, 3) for the fourth row.
                            Unit invoke = (Unit) onBoardChanged.invoke(itemWrapper.getItemData(), Integer.valueOf(element));
                        }
                    }
                }
            }
        }
        return true;
    }

    @Override
    public final void onExposure(int position) {
    }

    @Override
    public final void onItemInScreen(int position) {
    }

    @Override
    public final void onItemUpload() {
    }
}
