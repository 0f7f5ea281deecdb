/*
 * Holds push-notification settings and the results of setting changes as LiveData.
 * updatePushSetting builds a JSON body from its three arguments, reads the CSRF token and launches
 * a block with this view model, the token and the body. Any throwable raised while building the
 * request is rethrown unchanged through sneakyThrow.
 */
package com.mi.global.bbslib.commonbiz.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.mi.global.bbslib.commonbiz.utils.MediaTypes;
import com.mi.global.bbslib.commonbiz.utils.UserCache;

import com.mi.global.bbslib.commonbiz.model.BasicModel;
import com.mi.global.bbslib.commonbiz.model.PushSettingModel;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.RequestBody;

import org.json.JSONObject;

import com.mi.global.bbslib.commonbiz.network.repos.UserRepo;

import base.BaseViewModel;
import vmsupport.PushSettingBlock;

public final class PushNotificationViewModel extends BaseViewModel {
    public final UserRepo repo;
    public final MutableLiveData<PushSettingModel> settings = new MutableLiveData<>();
    public final MutableLiveData<BasicModel> updateResult = new MutableLiveData<>();
    public final MutableLiveData<BasicModel> muteResult = new MutableLiveData<>();
    public final MutableLiveData<BasicModel> rangeResult = new MutableLiveData<>();
    public final MutableLiveData<BasicModel> statusResult = new MutableLiveData<>();

    public PushNotificationViewModel(Application application, UserRepo repository) {
        super(application);
        Intrinsics.checkNotNullParameter(repository, "repo");
        repo = repository;
    }

    /**
     * Sends settingType, settingValue and isAllRanges as setting_type, setting_value and is_all_ranges in a JSON body.
     */
    public final void updatePushSetting(int settingValue, int isAllRanges, String settingType) {
        try {
            // A null settingType throws here, before any JSON is built.
            Intrinsics.checkNotNullParameter(settingType, "settingType");
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("setting_type", settingType);
            // Both ints go in as JSON numbers: arguments 1, 0 and "t" give setting_value 1 and
            // is_all_ranges 0 as numbers, not strings, beside setting_type "t".
            jSONObject.put("setting_value", settingValue);
            jSONObject.put("is_all_ranges", isAllRanges);
            RequestBody requestBody = RequestBody.Companion.create(jSONObject.toString(), MediaTypes.jsonMediaType);
            String sessionToken = UserCache.getCsrfToken();
            launch(new PushSettingBlock(this, sessionToken, requestBody, null));
        } catch (Throwable throwable) {
            // JSONObject.put declares the checked JSONException; rethrowing through sneakyThrow
            // lets this method declare no exceptions while the original exception still reaches
            // the caller.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
