/*
 * Holds two observable values for a screen: the loaded data, unset at first, and a loading flag
 * that starts false.
 */
package com.mi.global.bbslib.commonbiz.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class LoadStateViewModel extends ViewModel {

    public final MutableLiveData<Object> data = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
}
