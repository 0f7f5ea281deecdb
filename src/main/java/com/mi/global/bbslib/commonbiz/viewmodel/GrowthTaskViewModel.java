/*
 * Holds a UserRepo and a LiveData list of growth task entries; construction only checks and stores
 * the repository.
 */
package com.mi.global.bbslib.commonbiz.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.mi.global.bbslib.commonbiz.model.GrowthTaskModel;

import java.util.List;

import base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.mi.global.bbslib.commonbiz.network.repos.UserRepo;

public final class GrowthTaskViewModel extends BaseViewModel {

    public final UserRepo repo;

    /**
     * Holds the inner ListBean entries themselves, not the whole GrowthTaskModel.
     */
    public final MutableLiveData<List<GrowthTaskModel.Data.ListBean>> taskList = new MutableLiveData<>();

    public GrowthTaskViewModel(Application app, UserRepo repo) {
        super(app);
        Intrinsics.checkNotNullParameter(repo, "repo");
        // The repository is null-checked before it is stored.
        this.repo = repo;
        // Created but never stored
        new MutableLiveData<>();
    }
}
