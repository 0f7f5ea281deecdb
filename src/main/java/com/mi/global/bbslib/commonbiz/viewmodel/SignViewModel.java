/*
 * Holds sign-in state for a forum repository: LiveData for the sign calendar, time zone, sign
 * result and check result, plus a signed flag and a day count. Both plain fields start at Java
 * defaults, false and 0, and nothing in this class updates them; no request is started here.
 */
package com.mi.global.bbslib.commonbiz.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.mi.global.bbslib.commonbiz.model.BasicModel;
import com.mi.global.bbslib.commonbiz.model.SignTimeZoneModel;
import com.mi.global.bbslib.commonbiz.model.UserSignCalendarModel;

import kotlin.jvm.internal.Intrinsics;

import com.mi.global.bbslib.commonbiz.network.repos.ForumRepository;

import base.BaseViewModel;

public final class SignViewModel extends BaseViewModel {

    public final ForumRepository repo;

    public final MutableLiveData<UserSignCalendarModel> calendar = new MutableLiveData<>();
    public final MutableLiveData<SignTimeZoneModel> timeZone = new MutableLiveData<>();
    public final MutableLiveData<BasicModel> signResult = new MutableLiveData<>();
    public final MutableLiveData<BasicModel> checkResult = new MutableLiveData<>();
    public boolean signed;

    public int signDays;

    public SignViewModel(Application application, ForumRepository headlinesRepository) {
        super(application);
        Intrinsics.checkNotNullParameter(headlinesRepository, "repo");
        repo = headlinesRepository;
    }
}
