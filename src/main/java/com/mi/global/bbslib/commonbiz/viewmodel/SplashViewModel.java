/*
 * Holds a start repository, the application reference and LiveData for the app configuration and
 * an init result; the constructor rejects a null repository.
 */
package com.mi.global.bbslib.commonbiz.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.mi.global.bbslib.commonbiz.model.AppConfigModel;
import com.mi.global.bbslib.commonbiz.model.BasicModel;

import kotlin.jvm.internal.Intrinsics;

import com.mi.global.bbslib.commonbiz.network.repos.StartRepository;

import base.BaseViewModel;

public final class SplashViewModel extends BaseViewModel {

    public final StartRepository repo;

    public final Application application;

    public final MutableLiveData<AppConfigModel> appConfig = new MutableLiveData<>();

    public final MutableLiveData<BasicModel> initResult = new MutableLiveData<>();

    public SplashViewModel(Application application, StartRepository appConfigRepository) {
        super(application);
        Intrinsics.checkNotNullParameter(appConfigRepository, "repo");
        // Kept in its own field so callers can reach the Application directly from this view
        // model.
        this.application = application;
        repo = appConfigRepository;
    }
}
