/*
 * Loads replies to a comment page by page: loadReplyDetail passes the post id, comment id, the
 * fixed page size of 10 and the stored cursor, with this view model, to a block launched with
 * loading. The cursor starts empty and hasMore starts true.
 */
package com.mi.global.bbslib.commonbiz.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.mi.global.bbslib.commonbiz.model.ReplyDetailModel;

import kotlin.jvm.internal.Intrinsics;

import com.mi.global.bbslib.commonbiz.network.repos.PostRepository;

import base.BaseViewModel;
import vmsupport.ReplyDetailBlock;

public final class ReplyDetailViewModel extends BaseViewModel {

    public final PostRepository repo;

    public final MutableLiveData<ReplyDetailModel> replyDetail;
    public final int pageSize = 10;
    public String cursor = "";
    public boolean hasMore = true;

    public ReplyDetailViewModel(Application application, PostRepository commentRepository) {
        super(application);
        Intrinsics.checkNotNullParameter(commentRepository, "repo");
        repo = commentRepository;
        replyDetail = new MutableLiveData<>();
    }

    // Loads the replies of a comment with the current page size and cursor.
    public static void loadReplyDetail(ReplyDetailViewModel model, long postId, String commentId) {
        int pageSize = model.pageSize;
        String after = model.cursor;
        // hasMore is not consulted here; each call launches a request.
        model.launch(new ReplyDetailBlock(model, postId, commentId, pageSize, after, null));
    }
}
