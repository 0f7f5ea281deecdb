/*
 * Pages through recent threads with an afterId cursor. loadInitial starts one initial request.
 * loadThreads chooses between the first page and the next page by whether afterId is blank, and
 * counts pages for analytics. LiveData outputs carry the threads, hot topics, hot forums, a basic
 * result, the page number and the total count.
 */
package com.mi.global.bbslib.commonbiz.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import kotlin.text.StringsKt;

import analytics.EventParams;
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker;

import com.mi.global.bbslib.commonbiz.model.BasicModel;
import com.mi.global.bbslib.commonbiz.model.DsvHotTopicListModel;
import com.mi.global.bbslib.commonbiz.model.ForumHotModel;
import com.mi.global.bbslib.commonbiz.model.LastThreadsModel;

import base.BaseViewModel;
import base.LastFirstPageRequest;
import base.LastInitialRequest;
import base.LastNextPageRequest;

import kotlin.jvm.internal.Intrinsics;

import com.mi.global.bbslib.commonbiz.network.repos.PostRepository;

public final class LastViewModel extends BaseViewModel {

    public final PostRepository repo;

    public final MutableLiveData<LastThreadsModel> threadsResult = new MutableLiveData<>();

    public final MutableLiveData<DsvHotTopicListModel> dsvHotTopicResult = new MutableLiveData<>();

    public final MutableLiveData<ForumHotModel> forumHotResult = new MutableLiveData<>();

    public final MutableLiveData<BasicModel> basicResult = new MutableLiveData<>();

    public MutableLiveData<Integer> pageNumberLiveData = new MutableLiveData<>();

    public MutableLiveData<Integer> totalCountLiveData = new MutableLiveData<>();

    /**
     * afterId decides the branch in loadThreads: blank means load the first page, anything else
     * means load the next one.
     */
    public String lastId = "";

    public String afterId = "";

    public int page = 1;

    public boolean hasMore = true;

    public boolean isLoading = false;

    public int position = 0;

    /**
     * Reset to 0 on a first-page load and raised by 1 before each next-page load, so the first
     * next page is reported as 1.
     */
    public int pageNumber;

    /** Paging state the latest-posts screen resets on refresh (offset, refresh = next result replaces the list). */
    public int offset;

    public boolean refresh;

    /**
     * Launched without the loading indicator.
     */
    public static void loadInitial(LastViewModel lastViewModel) {
        lastViewModel.launch(new LastInitialRequest(lastViewModel, null));
    }

    public static void loadThreads(LastViewModel lastViewModel) {
        // isBlank also treats whitespace-only ids as blank, so "  " reloads the first page.
        if (StringsKt.isBlank(lastViewModel.afterId)) {
            lastViewModel.pageNumber = 0;
            // The first page asks for 10 items with no loading indicator.
            lastViewModel.launch(new LastFirstPageRequest(lastViewModel, 10, null));
        } else {
            // The counter is raised before the event is built, so the event reports the page about
            // to load. Starting from 0, the first next-page call sends page_number 1.
            lastViewModel.pageNumber++;
            EventParams builder = new EventParams();
            builder.put(lastViewModel.pageNumber, "page_number");
            AnalyticsTracker.trackEvent("ContinueViewDiscover", builder.build());
            // Next pages use launchWithLoading, unlike the first page, and also request 10 items.
            lastViewModel.launchWithLoading(new LastNextPageRequest(lastViewModel, 10, null));
        }
    }

    /** The screen's load: the first page when afterId is blank, else the next one (see the static form). */
    public void loadThreads() {
        loadThreads(this);
    }

    public LastViewModel(Application app, PostRepository repo) {
        super(app);
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repo = repo;
    }
}
