/*
 * Holds a user repository, LiveData for the recommended user list and a follow result, and a
 * followed flag created with false so it has a value before any follow action.
 */
package com.mi.global.bbslib.commonbiz.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.mi.global.bbslib.commonbiz.model.BasicModel;
import com.mi.global.bbslib.commonbiz.model.RecUserModel;

import kotlin.jvm.internal.Intrinsics;

import com.mi.global.bbslib.commonbiz.network.repos.UserRepo;

import base.BaseViewModel;

public final class RecommendUserViewModel extends BaseViewModel {

    public final UserRepo repo;

    public final MutableLiveData<RecUserModel> recUserList;

    public final MutableLiveData<BasicModel> followResult;

    public MutableLiveData<Boolean> followed;

    public RecommendUserViewModel(Application application, UserRepo bbsRepository) {
        super(application);
        Intrinsics.checkNotNullParameter(bbsRepository, "repo");
        repo = bbsRepository;
        recUserList = new MutableLiveData<>();
        followResult = new MutableLiveData<>();
        // Unlike the two final LiveData fields, followed can be reassigned to a new LiveData
        // object.
        followed = new MutableLiveData<>(false);
    }
}
