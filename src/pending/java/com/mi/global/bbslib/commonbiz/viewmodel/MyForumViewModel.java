/*
 * Holds state for a followed-forum list and a discover list: page size, cursor, has-more flag, a
 * page number starting at 1 and a sort order, plus LiveData for both lists and a loading flag.
 * loadMyForumPosts launches a block with this view model, the page size of 10 and the stored
 * cursor.
 */
package com.mi.global.bbslib.commonbiz.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.mi.global.bbslib.commonbiz.model.DiscoverListModel;
import com.mi.global.bbslib.commonbiz.model.MyForumFollowListModel;

import kotlin.jvm.internal.Intrinsics;

import com.mi.global.bbslib.commonbiz.network.repos.ForumRepository;

import base.BaseViewModel;
import vmsupport.MyForumFollowBlock;

public final class MyForumViewModel extends BaseViewModel {

    public final ForumRepository repo;

    public final int pageSize = 10;

    public String cursor = "";

    public boolean hasMore = true;

    public final MutableLiveData<MyForumFollowListModel> followList = new MutableLiveData<>();

    public final MutableLiveData<DiscoverListModel> discoverList = new MutableLiveData<>();

    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public int page = 1;

    public String sortOrder = "";

    public MyForumViewModel(Application application, ForumRepository forumDetailRepository) {
        super(application);
        Intrinsics.checkNotNullParameter(forumDetailRepository, "repo");
        repo = forumDetailRepository;
    }

    // Loads the next page with the current page size and cursor, without a loading state.
    public static void loadMyForumPosts(MyForumViewModel model) {
        int pageSize = model.pageSize;
        String after = model.cursor;
        // hasMore is not consulted; each call launches a request.
        model.launchSilently(new MyForumFollowBlock(model, pageSize, after, null));
    }
}
