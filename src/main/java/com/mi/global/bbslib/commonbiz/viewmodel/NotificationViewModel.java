package com.mi.global.bbslib.commonbiz.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.mi.global.bbslib.commonbiz.model.NotificationModel;

import kotlin.jvm.internal.Intrinsics;

import repository.BbsRepository;

import vmsupport.BaseViewModel;

/**
 * Holds one notification model for the screen.
 */
public final class NotificationViewModel extends BaseViewModel {

    public final BbsRepository repo;

    public final MutableLiveData<NotificationModel> notification = new MutableLiveData<>();

    public NotificationViewModel(Application application, BbsRepository repository) {
        super(application);
        Intrinsics.checkNotNullParameter(repository, "repo");
        repo = repository;
    }
}
