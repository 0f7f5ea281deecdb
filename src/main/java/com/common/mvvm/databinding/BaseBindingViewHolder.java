/*
 * Wraps a row view for the adapter; getCustomerView casts it back, so each item view must be a
 * BaseCustomerView.
 */
package com.common.mvvm.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.common.mvvm.widget.base.BaseCustomerView;

/**
 * Holds one BaseCustomerView of a BaseBindingQuickAdapter.
 */
public class BaseBindingViewHolder extends RecyclerView.ViewHolder {

    public BaseBindingViewHolder(View itemView) {
        super(itemView);
    }

    public BaseCustomerView getCustomerView() {
        return (BaseCustomerView) itemView;
    }
}
