/*
 * Loads the top-post list for a forum page into topListResult. loadTopList picks the request type
 * by whether the call is a refresh.
 */
package com.mi.global.bbslib.commonbiz.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.mi.global.bbslib.commonbiz.model.ForumDetailTopListModel;

import base.BaseViewModel;
import base.ForumTopListSimpleRequest;

import kotlin.jvm.internal.Intrinsics;

import com.mi.global.bbslib.commonbiz.network.repos.ForumRepository;

public final class ForumDetailViewModel extends BaseViewModel {

    public final ForumRepository repo;

    public final MutableLiveData<ForumDetailTopListModel> topListResult = new MutableLiveData<>();

    public ForumDetailViewModel(Application app, ForumRepository repo) {
        super(app);
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repo = repo;
    }

    /**
     * Both branches use launchWithLoading, so the loading indicator shows either way. Only the
     * refresh branch passes a sort tab and further fixed arguments.
     */
    public final void loadTopList(int page, boolean isRefresh) {
        if (!isRefresh) {
            launchWithLoading(new ForumTopListSimpleRequest(this, page, null));
        } else {
            // Sends SortTabType.TOP with 3, 5 and an empty string, as given, along with the page.
            launchWithLoading(new ForumTopListRequest(this, page, SortTabType.TOP, 3, 5, "", null));
        }
    }
}
