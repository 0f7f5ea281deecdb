/*
 * Loads a topic's hot and latest post feeds page by page and tracks each feed's paging on its own.
 * loadTopicList picks a sort string and the matching cursor from the type, then launches a block
 * with or without a loading state. handleListResult takes a returned page and either advances that
 * feed's cursor or marks the feed exhausted. Both feeds share the page size and pageNumber but
 * keep their own cursor and has-more flag.
 */
package com.mi.global.bbslib.commonbiz.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.mi.global.bbslib.commonbiz.model.DiscoverListModel;
import com.mi.global.bbslib.commonbiz.model.TopicDetailInfoModel;
import com.mi.global.bbslib.commonbiz.model.TopicDetailTopListModel;
import com.mi.global.bbslib.commonbiz.model.TopicLatestTopListModel;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

import com.mi.global.bbslib.commonbiz.network.repos.PostRepository;

import base.BaseViewModel;
import vmsupport.TopicDetailLoadBlock;
import vmsupport.TopicDetailSilentLoadBlock;

public final class TopicDetailViewMode extends BaseViewModel {

    public final PostRepository repo;

    public final MutableLiveData<TopicDetailInfoModel> detailInfo = new MutableLiveData<>();

    public final MutableLiveData<DiscoverListModel> hotList = new MutableLiveData<>();

    public final MutableLiveData<TopicLatestTopListModel> latestTopList = new MutableLiveData<>();

    public final MutableLiveData<DiscoverListModel> latestList = new MutableLiveData<>();

    public final MutableLiveData<TopicDetailTopListModel> topList = new MutableLiveData<>();

    public final int pageSize = 10;
    /**
     * Each cursor starts empty, so the first request of each feed passes an empty after value.
     */
    public String latestCursor = "";
    public String hotCursor = "";
    public boolean hasMoreLatest = true;
    public boolean hasMoreHot = true;

    /**
     * Passed as-is to the launched block; nothing in this class changes it, so it stays 0 unless
     * set from outside.
     */
    public int pageNumber;

    public TopicDetailViewMode(Application application, PostRepository repository) {
        super(application);
        Intrinsics.checkNotNullParameter(repository, "repo");
        repo = repository;
    }

    // Type 0 loads the latest list, any other or no type loads the hot list.
    public static void loadTopicList(TopicDetailViewMode mode, boolean showLoading, Integer type) {
        int pageSize = mode.pageSize;
        String sort;
        if (type != null && type.intValue() == 0) {
            sort = "latest";
        } else {
            sort = "hot";
        }
        int pageNumber = mode.pageNumber;
        // Uses the same test as the sort choice above, so the cursor always belongs to the feed
        // being requested.
        String after = type == null || type.intValue() != 0 ? mode.hotCursor : mode.latestCursor;
        if (showLoading) {
            mode.launch(new TopicDetailLoadBlock(type, mode, pageNumber, pageSize, after, sort, null));
        } else {
            mode.launchSilently(new TopicDetailSilentLoadBlock(type, mode, pageNumber, pageSize, after, sort, null));
        }
    }

    /**
     * isLatest true updates the latest feed and false the hot feed. An empty page ends the feed. A new
     * non-empty cursor moves it on and keeps it open. A missing cursor, or one equal to the stored
     * cursor, also ends the feed, so the same page is not requested again.
     */
    public final void handleListResult(DiscoverListModel discoverListModel, boolean isLatest) {
        Intrinsics.checkNotNullParameter(discoverListModel, "it");
        DiscoverListModel.Data data = discoverListModel.getData();
        // A null data object is treated like an empty page.
        Collection records = data != null ? data.getRecords() : null;
        if (records == null || records.isEmpty()) {
            if (isLatest) {
                hasMoreLatest = false;
                return;
            } else {
                hasMoreHot = false;
                return;
            }
        }
        String storedCursor = isLatest ? latestCursor : hotCursor;
        // Example: with hotCursor "a", a returned after of "b" moves hotCursor to "b" and keeps
        // hasMoreHot true; a returned "a", empty string or null ends the hot feed.
        if (!TextUtils.isEmpty((discoverListModel == null || data == null) ? null : data.getAfter())) {
            if (!Intrinsics.areEqual((discoverListModel == null || data == null) ? null : data.getAfter(), storedCursor)) {
                String after = (discoverListModel == null || data == null) ? null : data.getAfter();
                // Cannot fail: the isEmpty test above already ruled out a null cursor.
                Intrinsics.checkNotNull(after);
                if (isLatest) {
                    latestCursor = after;
                    hasMoreLatest = true;
                    return;
                }
                hotCursor = after;
                hasMoreHot = true;
                return;
            }
        }
        // Reached for an empty, null or unchanged cursor while records exist.
        if (isLatest) {
            hasMoreLatest = false;
        } else {
            hasMoreHot = false;
        }
    }
}
