/*
 * Holds a UserRepo, the id of the chat being configured and five LiveData outputs: four BasicModel
 * results for settings, save, delete and toggle, and one config model.
 */
package com.mi.global.bbslib.commonbiz.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.mi.global.bbslib.commonbiz.model.BasicModel;
import com.mi.global.bbslib.commonbiz.model.ChatSettingConfigModel;

import base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.mi.global.bbslib.commonbiz.network.repos.UserRepo;

public final class ChatSettingsViewModel extends BaseViewModel {

    public final UserRepo repo;

    /**
     * Starts empty; any request that needs the chat must see it set first.
     */
    public String chatId = "";

    public final MutableLiveData<BasicModel> settingsResult = new MutableLiveData<>();

    public final MutableLiveData<BasicModel> saveResult = new MutableLiveData<>();

    public final MutableLiveData<BasicModel> deleteResult = new MutableLiveData<>();

    public final MutableLiveData<BasicModel> toggleResult = new MutableLiveData<>();

    /**
     * Unlike the four BasicModel outputs, this one carries a ChatSettingConfigModel.
     */
    public final MutableLiveData<ChatSettingConfigModel> configResult = new MutableLiveData<>();

    public ChatSettingsViewModel(Application app, UserRepo repo) {
        super(app);
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repo = repo;
    }
}
