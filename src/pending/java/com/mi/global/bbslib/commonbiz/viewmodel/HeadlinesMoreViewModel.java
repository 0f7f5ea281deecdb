/*
 * Loads headlines for one category with cursor paging into headlinesResult. loadPage does nothing
 * once hasMore is false, and chooses a plain or a loading launch by loadMore.
 */
package com.mi.global.bbslib.commonbiz.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.mi.global.bbslib.commonbiz.model.HeadlinesModel;

import base.BaseViewModel;
import base.HeadlinesPageRequest;
import base.HeadlinesPageRequestWithLoading;

import kotlin.jvm.internal.Intrinsics;

import com.mi.global.bbslib.commonbiz.network.repos.ForumRepository;

public final class HeadlinesMoreViewModel extends BaseViewModel {

    public final ForumRepository repo;

    public final int pageSize = 10;

    public String cursor = "";

    /**
     * Starts true; once false, loadPage returns at once for every category.
     */
    public boolean hasMore = true;

    public final MutableLiveData<HeadlinesModel> headlinesResult = new MutableLiveData<>();

    public HeadlinesMoreViewModel(Application app, ForumRepository repo) {
        super(app);
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repo = repo;
    }

    /**
     * The cursor is taken from the argument, not from the field of the same name. The category id
     * and cursor are the only paging values the requests get.
     */
    public final void loadPage(int catId, String cursor, boolean loadMore) {
        Intrinsics.checkNotNullParameter(cursor, "after");
        if (!this.hasMore) return;
        if (loadMore) {
            // Loading more uses a plain launch, so no indicator covers the list while it appends.
            launch(new HeadlinesPageRequest(this, catId, cursor, null));
        } else {
            launchWithLoading(new HeadlinesPageRequestWithLoading(this, catId, cursor, null));
        }
    }
}
