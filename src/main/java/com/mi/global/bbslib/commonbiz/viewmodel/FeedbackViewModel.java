/*
 * Holds a UserRepo, a BasicModel result and a submitting flag for sending feedback.
 */
package com.mi.global.bbslib.commonbiz.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.mi.global.bbslib.commonbiz.model.BasicModel;

import base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.mi.global.bbslib.commonbiz.network.repos.UserRepo;

public final class FeedbackViewModel extends BaseViewModel {

    public final UserRepo repo;

    public final MutableLiveData<BasicModel> basicResult = new MutableLiveData<>();

    /**
     * Not final and starts FALSE; replacing the object would detach any observers already on it.
     */
    public MutableLiveData<Boolean> isSubmitting = new MutableLiveData<>(Boolean.FALSE);

    public FeedbackViewModel(Application app, UserRepo repo) {
        super(app);
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repo = repo;
    }
}
