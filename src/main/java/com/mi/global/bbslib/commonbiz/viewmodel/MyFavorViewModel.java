/*
 * Holds paging state for a list fed by a user repository: a fixed page size of 10, a cursor that
 * starts empty, a has-more flag that starts true, and LiveData for each fetched list page.
 */
package com.mi.global.bbslib.commonbiz.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.mi.global.bbslib.commonbiz.model.DiscoverListModel;

import kotlin.jvm.internal.Intrinsics;

import com.mi.global.bbslib.commonbiz.network.repos.UserRepo;

import base.BaseViewModel;

public final class MyFavorViewModel extends BaseViewModel {

    public final UserRepo repo;

    public final int pageSize = 10;
    public String cursor = "";
    public boolean hasMore = true;

    public final MutableLiveData<DiscoverListModel> favorList = new MutableLiveData<>();

    public MyFavorViewModel(Application application, UserRepo repository) {
        super(application);
        // A null repository throws here, so repo is never null after construction.
        Intrinsics.checkNotNullParameter(repository, "repo");
        repo = repository;
    }
}
