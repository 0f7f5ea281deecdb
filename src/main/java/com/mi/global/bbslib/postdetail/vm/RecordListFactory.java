package com.mi.global.bbslib.postdetail.vm;

import com.mi.global.bbslib.commonbiz.model.DiscoverListModel;

import java.util.ArrayList;
import java.util.List;

import si.a_2;

import ti.l_2;

/**
 * Gives a new mutable list for the related-post records; appendPosts compares the size of this
 * list with the server total.
 */
public final class RecordListFactory extends l_2<List<DiscoverListModel.Data.Record>>
        implements a_2<List<DiscoverListModel.Data.Record>> {
    public static final RecordListFactory INSTANCE = new RecordListFactory();

    public RecordListFactory() {
        super(0);
    }

    @Override
    public final List<DiscoverListModel.Data.Record> invoke() {
        return new ArrayList();
    }
}
