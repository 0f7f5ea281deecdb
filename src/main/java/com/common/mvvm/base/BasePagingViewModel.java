package com.common.mvvm.base;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

/**
 * View model of a list that is loaded page by page; refresh asks the model for the first page and
 * loadMore for the next one.
 */
public class BasePagingViewModel<M extends BaseModel, D> extends SuperBaseViewModel<M, D> {

    public final MutableLiveData<ObservableList<D>> dataList = new MutableLiveData<>(new ObservableArrayList<>());

    public BasePagingViewModel(Application application, M model) {
        super(application, model);
    }

    public void loadMore() {
        if (model != null) {
            model.load();
        }
    }
}
