/*
 * Holds a UserRepo and two LiveData outputs, one for a basic result and one for a media list, plus
 * paging counters. The constructor only checks and stores the repository and starts no request.
 */
package com.mi.global.bbslib.commonbiz.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.mi.global.bbslib.commonbiz.model.BasicModel;
import com.mi.global.bbslib.commonbiz.model.MediaListModel;

import base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.mi.global.bbslib.commonbiz.network.repos.UserRepo;

public final class AboutViewModel extends BaseViewModel {

    public final UserRepo repo;

    public final MutableLiveData<BasicModel> basicResult = new MutableLiveData<>();

    public final MutableLiveData<MediaListModel> mediaListResult = new MutableLiveData<>();

    /**
     * Paging starts at page 1, with a fixed size of 10 per page.
     */
    public int page = 1;

    public final int pageSize = 10;

    public AboutViewModel(Application app, UserRepo repo) {
        super(app);
        // checkNotNullParameter throws when repo is null, so repo is set for the whole life of the
        // view model.
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repo = repo;
        // Created but never stored
        new MutableLiveData<>();
    }
}
