/*
 * Kotlin three-argument callback that writes a like flag, a like count and a comment count onto
 * one list item and refreshes that row. The mode picks the item type and what gets notified. Mode
 * 0 uses a discover record in a DiscoverListAdapter. Mode 1 uses a discover record shown through a
 * PostDetailItemProvider. Any other mode uses a headline thread in a HeadlineListAdapter. Each
 * argument may be null, which leaves that value unchanged.
 */
package com.mi.global.bbslib.postdetail.adapter;

import com.mi.global.bbslib.commonbiz.model.DiscoverListModel;
import com.mi.global.bbslib.commonbiz.model.HeadlinesModel;
import com.mi.global.bbslib.postdetail.adapter.provider.PostDetailItemProvider;
import headlines.adapter.HeadlineListAdapter;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class InteractionUpdateAction implements Function3 {
    public final int mode;
    /**
     * The adapter or provider whose row is refreshed. Its runtime type must match the mode, or the
     * cast throws ClassCastException.
     */
    public final Object target;
    /**
     * Adapter position passed to notifyItemChanged.
     */
    public final int position;
    /**
     * The record or thread to update. It is cast per mode, in the same way as target.
     */
    public final Object item;

    public InteractionUpdateAction(Object target, int position, Object item, int mode) {
        this.mode = mode;
        this.target = target;
        this.position = position;
        this.item = item;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Arguments arrive in this order: like, like count, comment count. Any other types make
        // these casts throw.
        Boolean like = (Boolean)p1;
        Integer likeCount = (Integer)p2;
        Integer commentCount = (Integer)p3;
        switch (this.mode) {
            case 0: {
                DiscoverListModel.Data.Record record = (DiscoverListModel.Data.Record)this.item;
                if(like != null) {
                    record.setLike(like);
                }
                if(commentCount != null) {
                    record.setComment_cnt(commentCount);
                }
                if(likeCount != null) {
                    record.setLike_cnt(likeCount);
                }
                // The row is redrawn only when at least one value arrived. For example, (null, 12,
                // null) sets like_cnt to 12 and refreshes, while (null, null, null) changes
                // nothing.
                if(like != null || likeCount != null || commentCount != null) {
                    DiscoverListAdapter discoverListAdapter = (DiscoverListAdapter)target;
                    discoverListAdapter.notifyItemChanged(position);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                DiscoverListModel.Data.Record record = (DiscoverListModel.Data.Record)item;
                if(like != null) {
                    record.setLike(like);
                }
                if(commentCount != null) {
                    record.setComment_cnt(commentCount);
                }
                if(likeCount != null) {
                    record.setLike_cnt(likeCount);
                }
                if(like != null || likeCount != null || commentCount != null) {
                    // This mode notifies the provider's adapter rather than the provider itself.
                    PostDetailItemProvider provider = (PostDetailItemProvider)target;
                    provider.getAdapter().notifyItemChanged(position);
                }
                return Unit.INSTANCE;
            }
            default: {
                HeadlinesModel.Data.Thread thread = (HeadlinesModel.Data.Thread)item;
                // Only this mode checks for a null item. For a null thread the setters are
                // skipped, yet the row is still refreshed when any value arrived.
                if(like != null && thread != null) {
                    thread.setLike(like);
                }
                if(commentCount != null && thread != null) {
                    thread.setComment_cnt(commentCount);
                }
                if(likeCount != null && thread != null) {
                    thread.setLike_cnt(likeCount);
                }
                if(like != null || likeCount != null || commentCount != null) {
                    HeadlineListAdapter headlineListAdapter = (HeadlineListAdapter)target;
                    headlineListAdapter.notifyItemChanged(position);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
