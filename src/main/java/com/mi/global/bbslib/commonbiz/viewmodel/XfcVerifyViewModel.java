/*
 * Holds the state of a verification flow: LiveData for the activity list, the scanned QR-code info
 * and the write-off outcome, plus the user repository. The constructor only creates empty holders.
 */
package com.mi.global.bbslib.commonbiz.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.mi.global.bbslib.commonbiz.model.XfcActivityListModel;
import com.mi.global.bbslib.commonbiz.model.XfcActivityQrCodeInfoModel;
import com.mi.global.bbslib.commonbiz.model.XfcWriteOffResultModel;

import base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.mi.global.bbslib.commonbiz.network.repos.UserRepo;

public final class XfcVerifyViewModel extends BaseViewModel {

    public final UserRepo repo;
    public final MutableLiveData<XfcActivityListModel> activityList;
    /**
     * Holds the info looked up for one QR code; each new lookup replaces it.
     */
    public final MutableLiveData<XfcActivityQrCodeInfoModel> qrCodeInfo;
    /**
     * Outcome of the write-off step, kept apart from the lookup so observers can react to each one
     * on its own.
     */
    public final MutableLiveData<XfcWriteOffResultModel> writeOffResult;

    public XfcVerifyViewModel(Application application, UserRepo repo) {
        super(application);
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repo = repo;
        this.activityList = new MutableLiveData<>();
        this.qrCodeInfo = new MutableLiveData<>();
        this.writeOffResult = new MutableLiveData<>();
    }
}
