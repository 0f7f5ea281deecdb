/*
 * Holds a UserRepo and two LiveData outputs for sign badges, one for a single result and one for a
 * list, plus paging state.
 */
package com.mi.global.bbslib.commonbiz.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.mi.global.bbslib.commonbiz.model.SignBadgeModel;

import base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.mi.global.bbslib.commonbiz.network.repos.UserRepo;

public final class BadgeViewModel extends BaseViewModel {

    public final UserRepo repo;

    public final MutableLiveData<SignBadgeModel> signBadgeResult = new MutableLiveData<>();

    public final MutableLiveData<SignBadgeModel> signBadgeListResult = new MutableLiveData<>();

    /**
     * Starts true, so the view model counts as loading until something clears the flag.
     */
    public boolean isLoading = true;

    public final int pageSize = 10;

    /**
     * Pages are counted from 1, with 10 items per page.
     */
    public int page = 1;

    public BadgeViewModel(Application app, UserRepo repo) {
        super(app);
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repo = repo;
    }
}
