/*
 * Loads a discover feed through two cursor-paged paths: loadList continues the main list from the
 * stored cursor, and loadPage loads by an index and an afterId the caller passes. Each path has
 * its own guard flag, canLoadMore or canLoadPage. Results go to listResult and topListResult, and
 * two more LiveData outputs signal tab switches.
 */
package com.mi.global.bbslib.commonbiz.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.mi.global.bbslib.commonbiz.model.DiscoverListModel;

import base.BaseViewModel;
import base.DiscoverMoreRequest;
import base.DiscoverMoreRequestWithLoading;
import base.DiscoverPageRequest;
import base.DiscoverPageRequestWithLoading;

import kotlin.jvm.internal.Intrinsics;

import com.mi.global.bbslib.commonbiz.network.repos.PostRepository;

public final class DiscoverViewModel extends BaseViewModel {

    public final PostRepository repo;

    public final MutableLiveData<DiscoverListModel> listResult = new MutableLiveData<>();

    public final MutableLiveData<DiscoverListModel> topListResult = new MutableLiveData<>();

    // 1 asks the main screen to open its forum tab (or its headlines tab); the main activity
    // observes both.
    public final MutableLiveData<Integer> openForumTab = new MutableLiveData<>();

    public final MutableLiveData<Integer> openHeadlinesTab = new MutableLiveData<>();

    public final int pageSize = 10;

    /**
     * Each flag only guards its own path: canLoadMore for loadList and canLoadPage for loadPage.
     * Both start true.
     */
    public boolean canLoadMore = true;

    public boolean canLoadPage = true;

    /**
     * pageCursor and cursor are separate; loadList reads only cursor.
     */
    public String pageCursor = "";

    public String cursor = "";

    public DiscoverViewModel(Application app, PostRepository repo) {
        super(app);
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repo = repo;
    }

    /**
     * Static; it takes the size and cursor from the model, not from arguments. With canLoadMore
     * false it does nothing. silent true launches with no loading indicator, so a call with the
     * initial state sends size 10 and cursor "".
     */
    public static void loadList(DiscoverViewModel model, boolean silent) {
        int pageSize = model.pageSize;
        String cursor = model.cursor;
        Intrinsics.checkNotNullParameter(cursor, "after");
        if (model.canLoadMore) {
            if (silent) {
                model.launch(new DiscoverMoreRequest(model, pageSize, cursor, null));
            } else {
                model.launchWithLoading(new DiscoverMoreRequestWithLoading(model, pageSize, cursor, null));
            }
        }
    }

    /**
     * Unlike loadList, the cursor comes from the afterId argument and no page size is sent.
     */
    public final void loadPage(int index, String afterId, boolean silent) {
        Intrinsics.checkNotNullParameter(afterId, "after");
        if (this.canLoadPage) {
            if (silent) {
                launch(new DiscoverPageRequest(this, index, afterId, null));
            } else {
                launchWithLoading(new DiscoverPageRequestWithLoading(this, index, afterId, null));
            }
        }
    }
}
