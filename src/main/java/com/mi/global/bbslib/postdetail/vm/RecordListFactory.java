/*
 * Singleton initializer for a lazy holder. Each invoke creates a new empty ArrayList, so the
 * holder's list is never shared with another holder.
 */
package com.mi.global.bbslib.postdetail.vm;

import com.mi.global.bbslib.commonbiz.model.DiscoverListModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Gives a new mutable list for the related-post records.
 */
public final class RecordListFactory extends Lambda<List<DiscoverListModel.Data.Record>>
        implements Function0<List<DiscoverListModel.Data.Record>> {
    public static final RecordListFactory INSTANCE = new RecordListFactory();

    public RecordListFactory() {
        super(0);
    }

    @Override
    public final List<DiscoverListModel.Data.Record> invoke() {
        return new ArrayList();
    }
}
