package com.common.mvvm.base;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

/**
 * View model of a list that is loaded in one piece; the screen watches dataList for insertions.
 */
public class BaseNonPagingViewModel<M extends BaseModel, D> extends SuperBaseViewModel<M, D> {

    public final MutableLiveData<ObservableList<D>> dataList = new MutableLiveData<>(new ObservableArrayList<>());

    public BaseNonPagingViewModel(Application application, M model) {
        super(application, model);
    }
}
