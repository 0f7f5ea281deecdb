/*
 * Kotlin zero-argument callback that runs after a comment is deleted. It removes the comment's row
 * from the adapter's data, tells the RecyclerView the row was removed, lowers the comment list
 * view's total by the comment plus its replies, and records a delete tracking event. The two
 * constructors differ only in argument order, and that order picks the mode. Mode 0 reads page
 * info from a VideoCommentDetailActivity context and tracks first. Any other mode reads page info
 * from the adapter and tracks last.
 */
package com.mi.global.bbslib.postdetail.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base2.viewholder.BaseViewHolder;
import com.mi.global.bbslib.commonbiz.model.CommentListModel;
import com.mi.global.bbslib.postdetail.ui.VideoCommentDetailActivity;
import com.mi.global.bbslib.postdetail.view.CommentListView;

import kotlin.jvm.functions.Function0;
import models.PageConfig;
import app.talvozo.TrackEvents;
import kotlin.Unit;

import java.util.HashMap;

public final class CommentDeleteAction implements Function0 {
    public final int mode;
    public final CommentListAdapter adapter;
    public final BaseViewHolder holder;
    public final CommentListModel.Data.CommentItem commentItem;

    /**
     * Putting the holder before the item selects mode 1, where page info comes from the adapter.
     */
    public CommentDeleteAction(CommentListAdapter commentListAdapter, BaseViewHolder holder, CommentListModel.Data.CommentItem commentItem) {
        this.mode = 1;
        this.adapter = commentListAdapter;
        this.holder = holder;
        this.commentItem = commentItem;
    }

    /**
     * Putting the item before the holder selects mode 0. The adapter's context must then be a
     * VideoCommentDetailActivity, or the casts in invoke throw ClassCastException.
     */
    public CommentDeleteAction(CommentListAdapter commentListAdapter, CommentListModel.Data.CommentItem commentItem, BaseViewHolder holder) {
        this.mode = 0;
        this.adapter = commentListAdapter;
        this.commentItem = commentItem;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        CommentListModel.Data.CommentItem it = this.commentItem;
        RecyclerView.ViewHolder viewHolder = this.holder;
        CommentListAdapter commentListAdapter = this.adapter;
        switch (this.mode) {
            case 0: {
                HashMap pageConfigs = TrackEvents.pageConfigs;
                // The PageConfig pairs the activity's current page with its source page.
                TrackEvents.trackCommentDelete(new PageConfig(((VideoCommentDetailActivity)commentListAdapter.getContext()).getCurPage(),
                        ((VideoCommentDetailActivity)commentListAdapter.getContext()).getSourcePage()), it.getAid(), it.getComment_user_id(),
                        commentListAdapter.getShortContentDetailModel());
                int layoutPosition = viewHolder.getLayoutPosition();
                // The item is taken out of the data list before notifyItemRemoved, so the
                // adapter's item count already matches the removal the RecyclerView is told about.
                commentListAdapter.getData().remove(layoutPosition);
                commentListAdapter.notifyItemRemoved(viewHolder.getLayoutPosition());
                // A deleted comment takes its replies with it, so the total drops by reply_cnt +
                // 1. For example, a comment with 3 replies lowers the count by 4.
                int count = it.getReply_cnt() + 1;
                CommentListView commentListView = commentListAdapter.getCommentListView();
                // When the adapter has no comment list view, only the row is removed and no count
                // changes.
                if(commentListView != null) {
                    commentListView.decreaseCommentCount(count);
                }
                return unit;
            }
            default: {
                // This mode does the same removal and count change as mode 0, but before tracking,
                // and it builds the page config from the adapter's current page and source
                // location.
                commentListAdapter.getData().remove(viewHolder.getLayoutPosition());
                commentListAdapter.notifyItemRemoved(viewHolder.getLayoutPosition());
                int count = it.getReply_cnt() + 1;
                CommentListView commentListView = commentListAdapter.getCommentListView();
                if(commentListView != null) {
                    commentListView.decreaseCommentCount(count);
                }
                HashMap pageConfigs = TrackEvents.pageConfigs;
                TrackEvents.trackCommentDelete(new PageConfig(commentListAdapter.getCurrentPage(), commentListAdapter.getSourceLocation()),
                        it.getAid(), it.getComment_user_id(), commentListAdapter.getShortContentDetailModel());
                return unit;
            }
        }
    }
}
