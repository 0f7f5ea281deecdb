/*
 * Holds a UserRepo and two LiveData outputs for bootloader data: one carries a state model and the
 * other an auth model.
 */
package com.mi.global.bbslib.commonbiz.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.mi.global.bbslib.commonbiz.model.BootloaderAuthModel;
import com.mi.global.bbslib.commonbiz.model.BootloaderStateModel;

import base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.mi.global.bbslib.commonbiz.network.repos.UserRepo;

public final class BootloaderViewModel extends BaseViewModel {

    public final UserRepo repo;

    public final MutableLiveData<BootloaderStateModel> bootloaderStateResult = new MutableLiveData<>();

    public final MutableLiveData<BootloaderAuthModel> bootloaderAuthResult = new MutableLiveData<>();

    public BootloaderViewModel(Application app, UserRepo repo) {
        super(app);
        Intrinsics.checkNotNullParameter(repo, "repo");
        // The repository is checked for null before it is stored, so repo is always non-null once
        // construction returns.
        this.repo = repo;
    }
}
