package com.mi.global.bbslib.commonbiz.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.mi.global.bbslib.commonbiz.model.BasicModel;

import base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import repository.BbsRepository;

/**
 * isSubmitting starts FALSE so a submit control sees a defined state before the first submit.
 */
public final class FeedbackViewModel extends BaseViewModel {

    public final BbsRepository repo;

    public final MutableLiveData<BasicModel> basicResult = new MutableLiveData<>();

    public MutableLiveData<Boolean> isSubmitting = new MutableLiveData<>(Boolean.FALSE);

    public FeedbackViewModel(Application app, BbsRepository repo) {
        super(app);
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repo = repo;
    }
}
