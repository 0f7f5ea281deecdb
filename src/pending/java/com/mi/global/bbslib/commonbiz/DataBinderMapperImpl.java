/*
 * Data binding mapper for a module with no bound layouts of its own: it returns no bindings,
 * passes lookups on to four library mappers, and resolves layout tags through LayoutIdMapHolder.
 */
package com.mi.global.bbslib.commonbiz;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray viewTagIds = new SparseIntArray(0);

    @Override // androidx.databinding.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        // The listed mappers are consulted too, so layouts from those libraries still get their
        // bindings.
        ArrayList arrayList = new ArrayList(4);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.chad.library.adapter.base.DataBinderMapperImpl());
        arrayList.add(new com.idanatz.oneadapter.DataBinderMapperImpl());
        arrayList.add(new com.xiaomi.bbs.recruit.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns null before views[0] is read.
        if (views.length == 0) {
            return null;
        }
        // viewTagIds has no entries here, so get returns 0 and the method returns null; it would
        // throw only for a listed layout whose first view has no tag.
        if (viewTagIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (viewTagIds.get(layoutId) <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String tag) {
        Integer num;
        // A null tag, or one missing from the map, gives 0.
        if (tag == null || (num = (Integer) LayoutIdMapHolder.layoutIds.get(tag)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        // The module declares no binding variables (no layout has a tag above), so only BR._all (0)
        // has a name.
        return localId == 0 ? "_all" : null;
    }
}
