package com.mi.global.bbslib.commonbiz.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.mi.global.bbslib.commonbiz.model.BasicModel;
import com.mi.global.bbslib.commonbiz.model.RecUserModel;

import kotlin.jvm.internal.Intrinsics;

import repository.BbsRepository;

import vmsupport.BaseViewModel;

/**
 * Loads recommended users and follow results; followed starts false.
 */
public final class RecommendUserViewModel extends BaseViewModel {

    public final BbsRepository repo;

    public final MutableLiveData<RecUserModel> recUserList;

    public final MutableLiveData<BasicModel> followResult;

    public MutableLiveData<Boolean> followed;

    public RecommendUserViewModel(Application application, BbsRepository bbsRepository) {
        super(application);
        Intrinsics.checkNotNullParameter(bbsRepository, "repo");
        repo = bbsRepository;
        recUserList = new MutableLiveData<>();
        followResult = new MutableLiveData<>();
        followed = new MutableLiveData<>(false);
    }
}
