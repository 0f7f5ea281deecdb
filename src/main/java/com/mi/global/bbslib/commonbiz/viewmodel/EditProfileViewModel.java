/*
 * Holds a UserRepo and four LiveData outputs for profile editing: a basic result, user data, an
 * email sync result and an email edit result.
 */
package com.mi.global.bbslib.commonbiz.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.mi.global.bbslib.commonbiz.model.BasicModel;
import com.mi.global.bbslib.commonbiz.model.EditEmailResultModel;
import com.mi.global.bbslib.commonbiz.model.SyncEmailResultModel;
import com.mi.global.bbslib.commonbiz.model.UserDataModel;

import base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.mi.global.bbslib.commonbiz.network.repos.UserRepo;

public final class EditProfileViewModel extends BaseViewModel {

    public final UserRepo repo;

    public final MutableLiveData<BasicModel> basicResult = new MutableLiveData<>();

    public final MutableLiveData<UserDataModel> userDataResult = new MutableLiveData<>();

    /**
     * The email sync and email edit results use separate model types, so each needs its own
     * observer.
     */
    public final MutableLiveData<SyncEmailResultModel> syncEmailResult = new MutableLiveData<>();

    public final MutableLiveData<EditEmailResultModel> editEmailResult = new MutableLiveData<>();

    public EditProfileViewModel(Application app, UserRepo repo) {
        super(app);
        Intrinsics.checkNotNullParameter(repo, "repo");
        // A null repo throws here, so the field is never null.
        this.repo = repo;
    }
}
