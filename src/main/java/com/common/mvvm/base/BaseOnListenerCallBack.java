package com.common.mvvm.base;

import androidx.databinding.ObservableList;

/**
 * List change callback whose events all do nothing, so that a subclass overrides only the ones it
 * needs.
 */
public class BaseOnListenerCallBack<D> extends ObservableList.OnListChangedCallback<ObservableList<D>> {

    @Override
    public void onChanged(ObservableList<D> sender) {
    }

    @Override
    public void onItemRangeChanged(ObservableList<D> sender, int positionStart, int itemCount) {
    }

    @Override
    public void onItemRangeInserted(ObservableList<D> sender, int positionStart, int itemCount) {
    }

    @Override
    public void onItemRangeMoved(ObservableList<D> sender, int fromPosition, int toPosition, int itemCount) {
    }

    @Override
    public void onItemRangeRemoved(ObservableList<D> sender, int positionStart, int itemCount) {
    }
}
