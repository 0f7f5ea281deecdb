/*
 * Holds a UserRepo, the Application and a set of LiveData outputs for the user's own area: user
 * data, the guide check and config, login state, a count, beta test, bootloader config, hobbies,
 * products, smileys and several BasicModel results. Construction starts no request.
 */
package com.mi.global.bbslib.commonbiz.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.mi.global.bbslib.commonbiz.model.BasicModel;
import com.mi.global.bbslib.commonbiz.model.BetaTestModel;
import com.mi.global.bbslib.commonbiz.model.BootloaderConfigModel;
import com.mi.global.bbslib.commonbiz.model.CheckUserGuideModel;
import com.mi.global.bbslib.commonbiz.model.HobbyModel;
import com.mi.global.bbslib.commonbiz.model.ProductModel;
import com.mi.global.bbslib.commonbiz.model.SmileyModel;
import com.mi.global.bbslib.commonbiz.model.UserDataModel;
import com.mi.global.bbslib.commonbiz.model.UserGudieConfigModel;

import base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.mi.global.bbslib.commonbiz.network.repos.UserRepo;

public final class MeViewModel extends BaseViewModel {

    /**
     * The same Application that is passed to the base class, kept in a field of its own.
     */
    public final Application context;

    public final UserRepo repo;

    public final MutableLiveData<UserDataModel> userDataResult = new MutableLiveData<>();

    public final MutableLiveData<BasicModel> basicResult = new MutableLiveData<>();

    public final MutableLiveData<CheckUserGuideModel> checkUserGuideResult = new MutableLiveData<>();

    /**
     * Starts FALSE, so observers treat the user as logged out until this is set.
     */
    public final MutableLiveData<Boolean> isLoggedIn = new MutableLiveData<>(Boolean.FALSE);

    /**
     * Starts at 0, not null, so observers can read a number right away.
     */
    public final MutableLiveData<Integer> countResult = new MutableLiveData<>(0);

    /**
     * basicResult through basicResult7 all carry BasicModel; each is a separate stream, so an
     * observer must attach to the one for its own request.
     */
    public final MutableLiveData<BasicModel> basicResult2 = new MutableLiveData<>();

    public final MutableLiveData<BasicModel> basicResult3 = new MutableLiveData<>();

    public final MutableLiveData<BasicModel> basicResult4 = new MutableLiveData<>();

    public final MutableLiveData<BetaTestModel> betaTestResult = new MutableLiveData<>();

    public final MutableLiveData<BootloaderConfigModel> bootloaderConfigResult = new MutableLiveData<>();

    public final MutableLiveData<HobbyModel> hobbyResult = new MutableLiveData<>();

    public final MutableLiveData<ProductModel> productResult = new MutableLiveData<>();

    public final MutableLiveData<BasicModel> basicResult5 = new MutableLiveData<>();

    public final MutableLiveData<BasicModel> basicResult6 = new MutableLiveData<>();

    /**
     * The model type name is used here exactly as it is spelled.
     */
    public final MutableLiveData<UserGudieConfigModel> userGuideConfigResult = new MutableLiveData<>();

    public final MutableLiveData<BasicModel> basicResult7 = new MutableLiveData<>();

    public final MutableLiveData<SmileyModel> smileyResult = new MutableLiveData<>();

    public MeViewModel(Application context, UserRepo repo) {
        super(context);
        // Only repo is null-checked; context is stored as passed.
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.context = context;
        this.repo = repo;
    }
}
