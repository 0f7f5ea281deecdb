/*
 * Holds a network repository and one LiveData for the open-country list; the constructor rejects a
 * null repository before storing it, and no request is started in this class.
 */
package com.mi.global.bbslib.commonbiz.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.mi.global.bbslib.commonbiz.model.OpenCountryModel;

import kotlin.jvm.internal.Intrinsics;

import com.mi.global.bbslib.commonbiz.network.repos.NetworkRepository;

import base.BaseViewModel;

public final class OpenCountryViewModel extends BaseViewModel {

    public final NetworkRepository repo;

    public final MutableLiveData<OpenCountryModel> countryList = new MutableLiveData<>();

    public OpenCountryViewModel(Application application, NetworkRepository countryRepository) {
        super(application);
        Intrinsics.checkNotNullParameter(countryRepository, "repo");
        repo = countryRepository;
    }
}
