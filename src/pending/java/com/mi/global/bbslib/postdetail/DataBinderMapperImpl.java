/*
 * Data binding mapper for this module. It knows one layout, td_event_detail_layout, and builds an
 * EventDetailBindingImpl for a view whose tag matches that layout. Layout ids go through a
 * SparseIntArray to a local case number, and tags go to layout ids through the shared
 * LayoutResourceMap. Layouts it does not know yield null or 0. The mappers listed by
 * collectDependencies are consulted for other modules.
 */
package com.mi.global.bbslib.postdetail;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.res3.LayoutIds;
import app.res3.LayoutResourceMap;

import app.binding.EventDetailBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps layout resource ids to local case numbers. SparseIntArray.get returns 0 for a missing
     * key, so 0 means the layout is not owned by this module.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(LayoutIds.td_event_detail_layout, 1);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 5 matches the five mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.adapter.base.DataBinderMapperImpl());
        result.add(new com.idanatz.oneadapter.DataBinderMapperImpl());
        result.add(new com.mi.global.bbslib.commonbiz.DataBinderMapperImpl());
        result.add(new com.xiaomi.bbs.recruit.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // Unknown layouts skip the tag checks and fall through to a null result.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose view has no tag is a hard error, not a null result.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // The tag must equal this exact string. Any other tag for this layout throws
                    // IllegalArgumentException naming the tag it received.
                    if("layout/td_event_detail_layout_0".equals(tag)) {
                        return new EventDetailBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for td_event_detail_layout is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // This module keeps no table of its binding variable names, so every id reads as unknown.
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null tag and a tag absent from the map both give 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = (Integer) LayoutResourceMap.layoutMap.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
        // An empty array returns null before any lookup, so views[0] is never read out of range.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // For a known layout the first view must still carry a tag. Either way, no binding is
        // built from a view array here.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
