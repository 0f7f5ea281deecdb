/*
 * Loads help content as tabs and a cursor-paged list. load picks one of four request types by two
 * flags: whether to use the stored currentPage and whether a loading indicator shows. It launches
 * nothing once hasMore is false. Results go to tabListResult and listResult.
 */
package com.mi.global.bbslib.commonbiz.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.mi.global.bbslib.commonbiz.model.DiscoverListModel;
import com.mi.global.bbslib.commonbiz.model.HelpTabListModel;

import base.BaseViewModel;
import base.HelpPageCursorRequest;
import base.HelpPageCursorRequestWithLoading;
import base.HelpPageRequest;
import base.HelpPageRequestWithLoading;

import kotlin.jvm.internal.Intrinsics;

import com.mi.global.bbslib.commonbiz.network.repos.HelpRepository;

public final class HelpViewModel extends BaseViewModel {

    public final HelpRepository repo;

    public final MutableLiveData<HelpTabListModel> tabListResult = new MutableLiveData<>();

    public final MutableLiveData<DiscoverListModel> listResult = new MutableLiveData<>();

    public final int pageSize = 10;

    /**
     * Paging state: the cursor starts empty, and selectedIndex and currentPage start at 0.
     */
    public String cursor = "";

    public int selectedIndex;

    public int currentPage;

    public boolean hasMore = true;

    public HelpViewModel(Application app, HelpRepository repo) {
        super(app);
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repo = repo;
    }

    /**
     * The hasMore check gates both branches. With useCurrentPage true, the page argument is
     * ignored and the stored currentPage is sent instead. For example, load("", 4, 10, true, true)
     * with currentPage 2 sends HelpPageCursorRequest with page 2 and size 10.
     */
    public final void load(String afterId, int page, int size, boolean loadMore, boolean useCurrentPage) {
        Intrinsics.checkNotNullParameter(afterId, "after");
        if (useCurrentPage) {
            int currentPage = this.currentPage;
            if (this.hasMore) {
                // loadMore uses a plain launch, so no loading indicator shows for appended pages.
                if (loadMore) {
                    launch(new HelpPageCursorRequest(this, currentPage, size, afterId, null));
                } else {
                    launchWithLoading(new HelpPageCursorRequestWithLoading(this, currentPage, size, afterId, null));
                }
            }
        } else if (this.hasMore) {
            // Here the page argument is passed through as given, so the caller is responsible for
            // it.
            if (loadMore) {
                launch(new HelpPageRequest(this, page, size, afterId, null));
            } else {
                launchWithLoading(new HelpPageRequestWithLoading(this, page, size, afterId, null));
            }
        }
    }
}
