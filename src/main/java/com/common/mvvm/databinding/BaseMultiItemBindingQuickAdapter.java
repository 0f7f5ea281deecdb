/*
 * Base adapter for lists with several item types. It maps each item's own type to a layout
 * resource registered through addItemType, while subclasses build the BaseCustomerView for each
 * view type. Null items fall back to a reserved default type, whose layout is set with
 * setDefaultViewTypeLayout.
 */
package com.common.mvvm.databinding;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.common.mvvm.widget.base.BaseCustomerView;
import com.common.mvvm.widget.base.BaseMultiCustomerViewData;

public abstract class BaseMultiItemBindingQuickAdapter<T extends BaseMultiCustomerViewData, K extends BaseBindingViewHolder>
        extends BaseBindingQuickAdapter<BaseCustomerView, T, K> {
    private static final String TAG = "BaseMultiItemBindingQuickAdapter";

    private static final int DEFAULT_VIEW_TYPE = -0xff;
    public static final int TYPE_NOT_FOUND = -404;

    private SparseIntArray layouts;

    private int getLayoutId(int viewType) {
        // A type that was never registered yields TYPE_NOT_FOUND (-404) instead of a layout id.
        return layouts.get(viewType, TYPE_NOT_FOUND);
    }

    public void addItemType(int type, int layoutResId) {
        if (layouts == null) {
            layouts = new SparseIntArray();
        }
        // Registering the same type again replaces its earlier layout.
        layouts.put(type, layoutResId);
    }

    @Override
    public int getDefItemViewType(int position) {
        BaseMultiCustomerViewData item = mData.get(position);
        if (item != null) {
            return item.getItemType();
        }
        return DEFAULT_VIEW_TYPE;
    }

    @Override
    public K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    public abstract BaseCustomerView getView(ViewGroup parent, final int viewType);

    public void setDefaultViewTypeLayout(int layoutResId) {
        addItemType(DEFAULT_VIEW_TYPE, layoutResId);
    }
}
