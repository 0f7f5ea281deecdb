/*
 * Loads the headlines screen. refresh clears the paging state, sets the loading state, and
 * replaces the header model with one that carries a callback. It then launches six requests:
 * theme, top, hot, special topic, the list and the header. The callback clears the loading state
 * and publishes the current header model to headerResult.
 */
package com.mi.global.bbslib.commonbiz.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.mi.global.bbslib.commonbiz.model.HeadlinesBoardModel;
import com.mi.global.bbslib.commonbiz.model.HeadlinesHeaderModel;
import com.mi.global.bbslib.commonbiz.model.HeadlinesModel;
import com.mi.global.bbslib.commonbiz.model.HeadlinesRecommendListModel;
import com.mi.global.bbslib.commonbiz.model.HeadlinesSpecialTopicModel;
import com.mi.global.bbslib.commonbiz.model.ThemeConfigModel;

import kotlin.Unit;

import base.BaseViewModel;
import base.HeadlinesHeaderRequest;
import base.HeadlinesHotRequest;
import base.HeadlinesListRequest;
import base.HeadlinesSpecialTopicRequest;
import base.HeadlinesThemeRequest;
import base.HeadlinesTopRequest;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.mi.global.bbslib.commonbiz.network.repos.ForumRepository;

public final class HeadlinesViewModel extends BaseViewModel {

    public final ForumRepository repo;

    public final int pageSize = 10;

    public String cursor = "";

    public boolean hasMore = true;

    /**
     * Both start false or empty; refresh sets them back to these values before the list request
     * reads them.
     */
    public boolean isLoadMore = false;

    /**
     * Plain field, not LiveData; refresh replaces it on each call, and the callback reads it from
     * here.
     */
    public HeadlinesHeaderModel headerModel;
    public final MutableLiveData<ThemeConfigModel> themeResult = new MutableLiveData<>();

    public final MutableLiveData<HeadlinesModel> headlinesResult = new MutableLiveData<>();

    public final MutableLiveData<HeadlinesModel> topHeadlinesResult = new MutableLiveData<>();

    public final MutableLiveData<HeadlinesSpecialTopicModel> specialTopicResult = new MutableLiveData<>();

    public final MutableLiveData<HeadlinesBoardModel> boardResult = new MutableLiveData<>();

    public final MutableLiveData<HeadlinesRecommendListModel> recommendResult = new MutableLiveData<>();

    public final MutableLiveData<HeadlinesHeaderModel> headerResult = new MutableLiveData<>();

    public HeadlinesViewModel(Application app, ForumRepository repo) {
        super(app);
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repo = repo;
        // Created but never stored
        new MutableLiveData<>();
        new MutableLiveData<>();
    }

    /**
     * showLoading is written to loadingLiveData before any request starts, so the caller controls whether
     * loading shows.
     */
    public final void refresh(boolean showLoading) {
        // The reset must come before the list request is built, since that request is given cursor
        // and isLoadMore. After a refresh it always gets "" and false.
        this.hasMore = true;
        this.cursor = "";
        this.isLoadMore = false;
        getLoadingState().setValue(Boolean.valueOf(showLoading));
        final class HeaderReadyCallback extends Lambda implements Function0 {
            HeaderReadyCallback() {
                super(0);
            }

            @Override
            public Object invoke() {
                invokeBody();
                return Unit.INSTANCE;
            }

            /**
             * The callback reads headerModel from the view model when it runs, not the model that
             * holds it. After a second refresh, an older model's callback publishes the newer one.
             * checkNotNull throws if the field is null at that moment.
             */
            public final void invokeBody() {
                HeadlinesViewModel.this.getLoadingState().setValue(Boolean.FALSE);
                HeadlinesHeaderModel header = HeadlinesViewModel.this.headerModel;
                Intrinsics.checkNotNull(header);
                HeadlinesViewModel.this.headerResult.setValue(header);
            }
        }
        // Mask 1 keeps the header model's default for the first argument
        this.headerModel = new HeadlinesHeaderModel(8, new HeaderReadyCallback());
        this.launchWithLoading(new HeadlinesThemeRequest(this, null));
        this.launchWithLoading(new HeadlinesTopRequest(this, null));
        // The hot request gets 5, an empty string and "hot" as given.
        this.launchWithLoading(new HeadlinesHotRequest(this, 5, "", "hot", null));
        this.launchWithLoading(new HeadlinesSpecialTopicRequest(this, null));
        // Uses pageSize 10 and the cursor and flag just reset, so a refresh always requests the
        // first page.
        this.launchWithLoading(new HeadlinesListRequest(this, this.pageSize, this.cursor, this.isLoadMore, null));
        this.launchWithLoading(new HeadlinesHeaderRequest(this, null));
    }
}
