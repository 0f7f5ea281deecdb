/*
 * Holds a forum repository, LiveData for the recommended forum list and for a follow result, and a
 * followed flag created with false, so observers see false rather than null before any update.
 */
package com.mi.global.bbslib.commonbiz.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.mi.global.bbslib.commonbiz.model.BasicModel;
import com.mi.global.bbslib.commonbiz.model.RecFourmModel;

import kotlin.jvm.internal.Intrinsics;

import com.mi.global.bbslib.commonbiz.network.repos.ForumRepository;

import base.BaseViewModel;

public final class RecommendForumViewModel extends BaseViewModel {

    public final ForumRepository repo;

    public final MutableLiveData<RecFourmModel> recForumList;

    public final MutableLiveData<BasicModel> followResult;

    public MutableLiveData<Boolean> followed;

    public RecommendForumViewModel(Application application, ForumRepository forumDetailRepository) {
        super(application);
        Intrinsics.checkNotNullParameter(forumDetailRepository, "repo");
        repo = forumDetailRepository;
        recForumList = new MutableLiveData<>();
        followResult = new MutableLiveData<>();
        // followed is not final, so the LiveData object itself can be replaced.
        followed = new MutableLiveData<>(false);
    }
}
