/*
 * Declares the callbacks a comment list uses to report a tapped comment, a comment to send as an
 * OkHttp request body, and a selected tag.
 */
package com.mi.global.bbslib.postdetail.adapter;

import android.view.View;

import com.mi.global.bbslib.commonbiz.model.CommentListModel;

import okhttp3.RequestBody;

public interface CommentActionCallback {
    void onCommentView(View view, CommentListModel.Data.CommentItem commentItem, int position);
    void sendComment(RequestBody body, CommentListModel.Data.CommentItem comment, int position, boolean isPostOwner);
    void onTagSelected(String aid, String author);
}
