/*
 * Adapts a list of item data to RecyclerView rows. getView builds the row view for a view type,
 * and onCreateDefViewHolder wraps it in a BaseBindingViewHolder. onBindViewHolder then passes the
 * item at the row's position to that view's setData. setNewData swaps in a new list and asks for a
 * full rebind, so every visible row is bound again.
 */
package com.common.mvvm.databinding;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.mvvm.widget.base.BaseCustomerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter whose items are BaseCustomerViews made by getView; each item's data is
 * handed to its view's setData.
 */
public abstract class BaseBindingQuickAdapter<V extends BaseCustomerView, T, K extends BaseBindingViewHolder>
        extends RecyclerView.Adapter<K> {

    protected List<T> mData = new ArrayList<>();

    public List<T> getData() {
        return mData;
    }

    /**
     * Shows the given items in place of the current ones; null means none.
     */
    public void setNewData(List<T> data) {
        // The given list is kept by reference, not copied, so later edits to it appear only after
        // the next notify call.
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getDefItemViewType(position);
    }

    /**
     * Every row is type 0 unless a subclass overrides this, and the value reaches getView as
     * viewType.
     */
    public int getDefItemViewType(int position) {
        return 0;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateDefViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    public K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return (K) new BaseBindingViewHolder(getView(parent, viewType));
    }

    /**
     * Each item must be a BaseCustomerViewData, because it is cast before setData; the row view is
     * the one getView made for this holder.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        ((BaseCustomerView) holder.itemView).setData((com.common.mvvm.widget.base.BaseCustomerViewData) mData.get(position));
    }

    public abstract V getView(ViewGroup parent, int viewType);
}
