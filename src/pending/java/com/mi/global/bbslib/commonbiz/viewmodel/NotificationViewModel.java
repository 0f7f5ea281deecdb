/*
 * Holds a user repository and one LiveData for a notification model; the constructor rejects a
 * null repository, and no request is started in this class.
 */
package com.mi.global.bbslib.commonbiz.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.mi.global.bbslib.commonbiz.model.NotificationModel;

import kotlin.jvm.internal.Intrinsics;

import com.mi.global.bbslib.commonbiz.network.repos.UserRepo;

import base.BaseViewModel;

public final class NotificationViewModel extends BaseViewModel {

    public final UserRepo repo;

    public final MutableLiveData<NotificationModel> notification = new MutableLiveData<>();

    public NotificationViewModel(Application application, UserRepo repository) {
        super(application);
        Intrinsics.checkNotNullParameter(repository, "repo");
        repo = repository;
    }
}
