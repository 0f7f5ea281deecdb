/*
 * Drives a short-post editor: it holds the chosen board, title, content, draft fields and a
 * status, and exposes LiveData for publish, draft, link and self-introduction results. Each action
 * wraps the given text as a plain-text request body, reads the CSRF token from UserCache and
 * launches a block that gets this view model, the body and the token. publishShortContent and
 * fetchLink also remember the text in currentText before launching.
 */
package com.mi.global.bbslib.commonbiz.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import okhttp3.MediaType;
import com.mi.global.bbslib.commonbiz.utils.UserCache;

import com.mi.global.bbslib.commonbiz.model.ForumListModel;
import com.mi.global.bbslib.commonbiz.model.LinkResultModel;
import com.mi.global.bbslib.commonbiz.model.PostShortContentDraftResultModel;
import com.mi.global.bbslib.commonbiz.model.PostShortContentResultModel;
import com.mi.global.bbslib.commonbiz.model.SelfIntroduceResultModel;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.RequestBody;

import com.mi.global.bbslib.commonbiz.network.repos.PostRepository;

import base.BaseViewModel;
import vmsupport.PostShortContentLinkBlock;
import vmsupport.PostShortContentPublishBlock;
import vmsupport.PostShortContentSaveDraftBlock;
import vmsupport.PostShortContentStatus;
import vmsupport.PostShortContentUpdateDraftBlock;

public final class PostShortContentViewModel extends BaseViewModel {
    public final PostRepository repo;
    public MutableLiveData<ForumListModel.Data.ForumListItem.Board> board = new MutableLiveData<>(null);
    public final MutableLiveData<PostShortContentResultModel> postResult = new MutableLiveData<>();
    public final MutableLiveData<PostShortContentDraftResultModel> draftResult = new MutableLiveData<>();
    public final MutableLiveData<String> title = new MutableLiveData<>(null);
    public final MutableLiveData<String> content = new MutableLiveData<>(null);
    public final MutableLiveData<SelfIntroduceResultModel> introduceResult = new MutableLiveData<>();
    public String currentText = "";
    public final MutableLiveData<LinkResultModel> linkResult = new MutableLiveData<>();
    /**
     * Starts at NONE rather than null, so observers see a defined status before any action.
     */
    public final MutableLiveData<PostShortContentStatus> status = new MutableLiveData<>(PostShortContentStatus.NONE);
    public String draftContent = "";
    public String draftTitle = "";
    /**
     * draftId and pageIndex hold Java's default of zero until assigned.
     */
    public long draftId;
    public int pageIndex;

    public PostShortContentViewModel(Application application, PostRepository repository) {
        super(application);
        Intrinsics.checkNotNullParameter(repository, "repo");
        repo = repository;
    }

    public final void publishShortContent(String text) {
        // Stored before the request starts, so the text stays on the view model while the publish
        // block runs.
        currentText = text;
        // The media-type-first String overload encodes the text as UTF-8 when the media type names
        // no charset.
        RequestBody create = RequestBody.Companion.create(MediaType.Companion.get("text/plain"), text);
        // Read on each call rather than cached, so every request carries the token current at that
        // moment.
        String sessionToken = UserCache.getCsrfToken();
        Intrinsics.checkNotNullParameter(create, "params");
        launch(new PostShortContentPublishBlock(this, create, sessionToken, null));
    }

    public final void saveDraftContent(String text) {
        // Same body and token handling as publishing, but currentText is left unchanged.
        RequestBody create = RequestBody.Companion.create(MediaType.Companion.get("text/plain"), text);
        String sessionToken = UserCache.getCsrfToken();
        Intrinsics.checkNotNullParameter(create, "params");
        launch(new PostShortContentSaveDraftBlock(this, create, sessionToken, null));
    }

    public final void updateDraftContent(String text) {
        // Same request shape as saveDraftContent; only the launched block differs.
        RequestBody create = RequestBody.Companion.create(MediaType.Companion.get("text/plain"), text);
        String sessionToken = UserCache.getCsrfToken();
        Intrinsics.checkNotNullParameter(create, "params");
        launch(new PostShortContentUpdateDraftBlock(this, create, sessionToken, null));
    }

    public final void fetchLink(String text) {
        // Remembered like published text, before the link request starts.
        currentText = text;
        RequestBody create = RequestBody.Companion.create(MediaType.Companion.get("text/plain"), text);
        String sessionToken = UserCache.getCsrfToken();
        launch(new PostShortContentLinkBlock(this, create, sessionToken, null));
    }
}
