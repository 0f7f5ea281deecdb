/*
 * Maps data-binding layouts to binding classes for this module and lists the base adapters mapper
 * as its one dependency. The layout tables are created empty, so getLayoutId returns 0 for every
 * tag and both getDataBinder overloads return null. The BR table holds only id 0, mapped to
 * "_all".
 */
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
        // SparseIntArray.get yields 0 for a missing key, so only a layout mapped to a positive id
        // reaches the tag check, and a view without a tag then throws.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views,
                                                                   int layoutId) {
        // A null or empty array returns null before views[0] is read.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 serves as "no layout" for both a null tag and a tag missing from the table.
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id with no entry, so any id other than 0 gives null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = 
                new ArrayList<DataBinderMapper>(1);
        // The mapper returned here is consulted as a dependency, so layouts from the base adapters
        // library can still be resolved.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = 
            new SparseIntArray(0);

    public static class InnerBrLookup {
        static final SparseArray<String> sKeys =
                new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }

        private InnerBrLookup() {
        }
    }

    public static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys =
                new HashMap<String, Integer>(0);

        private InnerLayoutIdLookup() {
        }
    }
}
