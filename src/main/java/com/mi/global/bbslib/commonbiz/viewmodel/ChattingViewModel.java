/*
 * Holds a UserRepo and the state of one chat: the target id, history paging (page, cursor, page
 * size 15) and flags for loading, end of history and config loaded. It also has LiveData outputs
 * for config, history, a basic result and the send outcome.
 */
package com.mi.global.bbslib.commonbiz.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.mi.global.bbslib.commonbiz.model.BasicModel;
import com.mi.global.bbslib.commonbiz.model.ChatHistoryListModel;
import com.mi.global.bbslib.commonbiz.model.ChattingConfigModel;

import base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.mi.global.bbslib.commonbiz.network.repos.UserRepo;

public final class ChattingViewModel extends BaseViewModel {

    public final UserRepo repo;

    public final MutableLiveData<ChattingConfigModel> configResult = new MutableLiveData<>();

    public final MutableLiveData<ChatHistoryListModel> historyResult = new MutableLiveData<>();

    public final MutableLiveData<BasicModel> basicResult = new MutableLiveData<>();

    /**
     * Starts FALSE, so observers see a value before any send is made.
     */
    public final MutableLiveData<Boolean> sendResult = new MutableLiveData<>(Boolean.FALSE);

    public final MutableLiveData<ChatHistoryListModel> historyListResult = new MutableLiveData<>();

    public String targetId = "";

    public final int pageSize = 15;

    /**
     * Counts from 0, since an int field defaults to 0, unlike the view models here that start at
     * 1.
     */
    public int page;

    public boolean isLoading = false;

    /**
     * Both flags default to false until set.
     */
    public boolean noMoreHistory;

    public boolean configLoaded;

    /**
     * Starts as "", the value used before any history has been loaded.
     */
    public String cursor = "";

    public ChattingViewModel(Application app, UserRepo repo) {
        super(app);
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repo = repo;
    }
}
