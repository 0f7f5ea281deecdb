/*
 * Holds the state of a paged management list: LiveData for the list, detail and plain results, and
 * page-number paging with 20 items per page. Paging starts at page 1 with hasMore true; no method
 * shown here advances it.
 */
package com.mi.global.bbslib.commonbiz.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.mi.global.bbslib.commonbiz.model.BasicModel;
import com.mi.global.bbslib.commonbiz.model.XfcManagementDetailListModel;
import com.mi.global.bbslib.commonbiz.model.XfcManagementListModel;

import base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.mi.global.bbslib.commonbiz.network.repos.UserRepo;

public final class XfcManagementViewModel extends BaseViewModel {

    public final UserRepo repo;
    public final MutableLiveData<XfcManagementListModel> listResult;
    public final MutableLiveData<XfcManagementDetailListModel> detailResult;
    public final MutableLiveData<BasicModel> basicResult;
    /**
     * Items per page; fixed at 20 for every request made with this view model.
     */
    public final int pageSize;
    /**
     * One-based: the first page is 1, not 0.
     */
    public int pageIndex;
    /**
     * Starts true so that the first page request is allowed.
     */
    public boolean hasMore;

    public XfcManagementViewModel(Application application, UserRepo repo) {
        super(application);
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repo = repo;
        this.listResult = new MutableLiveData<>();
        this.detailResult = new MutableLiveData<>();
        this.basicResult = new MutableLiveData<>();
        this.pageSize = 20;
        this.pageIndex = 1;
        this.hasMore = true;
    }
}
