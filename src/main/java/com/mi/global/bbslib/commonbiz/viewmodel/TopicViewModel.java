/*
 * Holds the state of the topic screens: one LiveData holder per result type, plus cursor paging
 * kept in hasMore and afterCursor. loadTopics is the entry point; it returns at once when hasMore
 * is false, and otherwise passes this view model to a loader, with or without a loading state
 * shown. updatePaging reads a returned page and resets hasMore and afterCursor, which decide
 * whether the next loadTopics call does anything.
 */
package com.mi.global.bbslib.commonbiz.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.mi.global.bbslib.commonbiz.model.CreateTopicResultModel;
import com.mi.global.bbslib.commonbiz.model.MIUIRecommendThreadsModel;
import com.mi.global.bbslib.commonbiz.model.TopicModel;
import com.mi.global.bbslib.commonbiz.model.TopicRecommendModel;
import com.mi.global.bbslib.commonbiz.model.TopicSearchResultModel;

import java.util.List;

import base.BaseViewModel;
import core.TopicSearchLoader;
import core.TopicPageLoader;

import kotlin.jvm.internal.Intrinsics;

import com.mi.global.bbslib.commonbiz.network.repos.NetworkHolder3;

public final class TopicViewModel extends BaseViewModel {

    public final NetworkHolder3 repo;
    public String keyword;
    /**
     * Page length requested per load; updatePaging also uses it to spot a short, final page.
     */
    public final int pageSize;
    public final String sortType;
    public final MutableLiveData<TopicSearchResultModel> searchResult;
    public final MutableLiveData<CreateTopicResultModel> createResult;
    public final MutableLiveData<TopicRecommendModel> recommendResult;
    public final MutableLiveData<MIUIRecommendThreadsModel> miuiRecommendThreads;
    public final MutableLiveData<TopicModel> topics;
    /**
     * Starts true so that the first loadTopics call goes ahead.
     */
    public boolean hasMore;
    /**
     * Cursor of the last page accepted; each new page's cursor is compared with it.
     */
    public String afterCursor;

    public TopicViewModel(Application application, NetworkHolder3 repo) {
        super(application);
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repo = repo;
        this.keyword = "";
        this.pageSize = 10;
        this.sortType = "hot";
        this.searchResult = new MutableLiveData<>();
        this.createResult = new MutableLiveData<>();
        this.recommendResult = new MutableLiveData<>();
        this.miuiRecommendThreads = new MutableLiveData<>();
        this.topics = new MutableLiveData<>();
        this.afterCursor = "";
        this.hasMore = true;
    }


    /**
     * Decides from one page whether more remain. Examples with pageSize 10: 4 records gives
     * hasMore false. 10 records with after "b" while afterCursor is "a" stores "b" and keeps
     * hasMore true. 10 records whose cursor equals the stored one, or is null or empty, gives
     * hasMore false. An empty record list with a new cursor still counts as more pages.
     */
    public final void updatePaging(TopicModel model) {
        Intrinsics.checkNotNullParameter(model, "it");
        TopicModel.Data data = model.getData();
        List<TopicModel.Data.Record> records = data != null ? data.getRecords() : null;
        // A non-empty page shorter than the page size is the last one
        if (records != null && !records.isEmpty() && records.size() < this.pageSize) {
            this.hasMore = false;
            return;
        }
        if (!TextUtils.isEmpty(data != null ? data.getAfter() : null)) {
            if (!Intrinsics.areEqual(this.afterCursor, data != null ? data.getAfter() : null)) {
                String after = data != null ? data.getAfter() : null;
                Intrinsics.checkNotNull(after);
                this.afterCursor = after;
                this.hasMore = true;
                return;
            }
        }
        // Reached when the cursor is missing or repeats; reloading it would return the same page
        // again.
        this.hasMore = false;
    }

    /**
     * The after cursor comes from the caller and is not read from afterCursor here. isLoadMore
     * selects TopicPageLoader run with loading shown; otherwise TopicSearchLoader runs silently.
     */
    public final void loadTopics(int page, String after, String stype, boolean isLoadMore) {
        Intrinsics.checkNotNullParameter(after, "after");
        Intrinsics.checkNotNullParameter(stype, "stype");
        if (!this.hasMore) {
            return;
        }
        if (isLoadMore) {
            launchWithLoading(new TopicPageLoader(this, page, after, stype, null));
        } else {
            launchSilently(new TopicSearchLoader(this, page, after, stype, null));
        }
    }
}
