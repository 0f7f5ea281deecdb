/*
 * Loads a follower or following list for a user, with cursor paging. The static loadFollowList
 * reads its bit mask, takes defaults from the view model's fields, and stops when hasMore is
 * false. Otherwise it launches a request, with or without the loading indicator.
 */
package com.mi.global.bbslib.commonbiz.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.mi.global.bbslib.commonbiz.model.FollowerAndFollowingModel;

import base.BaseViewModel;
import base.FollowersRequest;
import base.FollowersRequestWithLoading;

import kotlin.jvm.internal.Intrinsics;

import com.mi.global.bbslib.commonbiz.network.repos.UserRepo;

public final class FollowerAndFollowingViewModel extends BaseViewModel {

    public final UserRepo repo;

    public final MutableLiveData<FollowerAndFollowingModel> listResult = new MutableLiveData<>();

    public final MutableLiveData<FollowerAndFollowingModel.Data.Item> followItemResult = new MutableLiveData<>();

    /**
     * The page size used only when bit 0x10 is set in the defaults mask.
     */
    public final int pageSize = 20;

    public String cursor = "";

    /**
     * Starts true; once false, every call to loadFollowList returns before launching anything.
     */
    public boolean hasMore = true;

    // Bits of defaults pick which omitted arguments take their default values
    public static void loadFollowList(FollowerAndFollowingViewModel viewModel,
                                      String userId,
                                      int page,
                                      int defaults) {
        // Bit 4 chooses a plain launch over launchWithLoading. For example, with defaults 0x1C the
        // call uses viewModel.cursor and pageSize 20 and launches with no loading indicator.
        boolean loadMore = (defaults & 4) != 0;
        // Bit 8 takes the view model's cursor; without it the list starts at its first page.
        String cursor = (defaults & 8) != 0 ? viewModel.cursor : "";
        int pageSize;
        // Without bit 0x10 the size passed on is 0, not the field's 20.
        if ((defaults & 0x10) != 0) {
            pageSize = viewModel.pageSize;
        } else {
            pageSize = 0;
        }
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(cursor, "after");
        // The hasMore check comes after both null checks, so a null userId still throws even when
        // there is nothing more to load.
        if (!viewModel.hasMore) return;
        if (loadMore) {
            viewModel.launch(new FollowersRequest(viewModel, userId, page, pageSize, cursor, null));
        } else {
            viewModel.launchWithLoading(new FollowersRequestWithLoading(viewModel, userId, page, pageSize, cursor, null));
        }
    }

    public FollowerAndFollowingViewModel(Application app, UserRepo repo) {
        super(app);
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repo = repo;
    }
}
