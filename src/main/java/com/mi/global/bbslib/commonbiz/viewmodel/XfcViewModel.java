package com.mi.global.bbslib.commonbiz.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.mi.global.bbslib.commonbiz.model.BasicModel;
import com.mi.global.bbslib.commonbiz.model.JoinXfcFormListModel;
import com.mi.global.bbslib.commonbiz.model.SubmitXfcFormInfoModel;

import base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.mi.global.bbslib.commonbiz.network.repos.ForumRepository;

/**
 * Holds the join-form list, plus two separate BasicModel outcomes so that a submit result is not
 * mistaken for another action's result.
 */
public final class XfcViewModel extends BaseViewModel {

    public final ForumRepository repo;
    public final MutableLiveData<BasicModel> basicResult;
    public final MutableLiveData<JoinXfcFormListModel> joinFormList;
    public final MutableLiveData<BasicModel> submitResult;

    public XfcViewModel(Application application, ForumRepository repo) {
        super(application);
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repo = repo;
        this.joinFormList = new MutableLiveData<>();
        this.basicResult = new MutableLiveData<>();
        this.submitResult = new MutableLiveData<>();
    }

    /** Loads the join form of fan club xfcId into joinFormList, with loading shown. */
    public final void getJoinXfcFormList(int xfcId) {
        launchWithLoading(XfcFormCalls.loadJoinForm(this, xfcId));
    }

    /** Sends the filled-in join form; its outcome goes to submitResult. */
    public final void submitXfcFormInfo(SubmitXfcFormInfoModel form) {
        launch(XfcFormCalls.submitForm(this, form));
    }

    /** Leaves fan club xfcId; the outcome goes to basicResult. */
    public final void quitXfc(int xfcId) {
        launch(XfcFormCalls.quitXfc(this, xfcId));
    }
}
