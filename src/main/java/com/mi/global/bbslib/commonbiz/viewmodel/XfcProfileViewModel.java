/*
 * Holds the state of a club profile screen: a LiveData for the club info, one for a plain result
 * of profile actions, and the user repository that feeds them.
 */
package com.mi.global.bbslib.commonbiz.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.mi.global.bbslib.commonbiz.model.BasicModel;
import com.mi.global.bbslib.commonbiz.model.XfcClubInfoModel;

import base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.mi.global.bbslib.commonbiz.network.repos.UserRepo;

public final class XfcProfileViewModel extends BaseViewModel {

    public final UserRepo repo;
    /**
     * Starts empty; observers get nothing until a value is posted.
     */
    public final MutableLiveData<XfcClubInfoModel> clubInfo;
    public final MutableLiveData<BasicModel> basicResult;

    public XfcProfileViewModel(Application application, UserRepo repo) {
        super(application);
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repo = repo;
        this.clubInfo = new MutableLiveData<>();
        this.basicResult = new MutableLiveData<>();
    }
}
