/*
 * Keeps a NetworkHolder and the outputs for a basic result, an ad list and a floating text label;
 * construction starts no request.
 */
package com.mi.global.bbslib.commonbiz.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.mi.global.bbslib.commonbiz.model.AdListModel;
import com.mi.global.bbslib.commonbiz.model.BasicModel;

import base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class AdFloatViewModel extends BaseViewModel {

    public final com.mi.global.bbslib.commonbiz.network.repos.NetworkHolder repo;

    public final MutableLiveData<BasicModel> basicResult = new MutableLiveData<>();

    public final MutableLiveData<AdListModel> adListResult = new MutableLiveData<>();

    /**
     * Starts as "" rather than null, so an observer that attaches before any update gets an empty
     * string, not a null.
     */
    public final MutableLiveData<String> floatText = new MutableLiveData<>("");

    /**
     * Plain field, separate from floatText; setting one does not change the other.
     */
    public String text = "";

    public AdFloatViewModel(Application app, com.mi.global.bbslib.commonbiz.network.repos.NetworkHolder repo) {
        super(app);
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repo = repo;
    }
}
