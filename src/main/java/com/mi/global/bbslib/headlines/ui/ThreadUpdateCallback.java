/*
 * Three-argument callback that copies a liked flag, a like count and a comment count onto a thread
 * model, then asks the HeadlinesFragment adapter to refresh that thread's section through the
 * stored item view.
 */
package com.mi.global.bbslib.headlines.ui;

import com.mi.global.bbslib.commonbiz.model.HeadlinesModel;

import kotlin.jvm.functions.Function3;
import headlines.adapter.HeadlinesItemView;
import kotlin.Unit;

public final class ThreadUpdateCallback implements Function3 {

    public final HeadlinesFragment fragment;
    public final HeadlinesModel.Data.Thread thread;
    public final HeadlinesItemView handler;

    public ThreadUpdateCallback(HeadlinesFragment fragment, HeadlinesModel.Data.Thread thread, HeadlinesItemView handler) {
        this.fragment = fragment;
        this.thread = thread;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object liked, Object likes, Object comments) {
        Boolean isLiked = (Boolean) liked;
        Integer likeCount = (Integer) likes;
        Integer commentCount = (Integer) comments;
        // Each value is written only when it is non-null, so a caller can update just part of the
        // thread; a null thread skips every write.
        if (isLiked != null && thread != null) {
            thread.setLike(isLiked);
        }

        if (commentCount != null && thread != null) {
            thread.setComment_cnt(commentCount);
        }

        if (likeCount != null && thread != null) {
            thread.setLike_cnt(likeCount);
        }

        // The refresh runs when at least one value arrived, even if thread is null; when all three
        // are null, nothing is redrawn.
        if (isLiked != null || likeCount != null || commentCount != null) {
            fragment.getAdapter().updateSection(thread, handler);
        }

        return Unit.INSTANCE;
    }
}
