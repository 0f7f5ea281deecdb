/*
 * A no-argument Kotlin function whose result depends on the type code given to the constructor.
 * Each call to invoke builds a new object, except for the constant cases.
 */
package com.mi.global.bbslib.postdetail.ui;

import com.mi.global.bbslib.postdetail.adapter.FeedbackImageAdapter;
import com.mi.global.bbslib.postdetail.adapter.TopicSearchAdapter;
import com.mi.global.bbslib.postdetail.adapter.TopicSelectAdapter;
import com.mi.global.bbslib.postdetail.view.DragImageDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LazyFactory2 implements Function0 {

    public final int type;

    public LazyFactory2(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke() {
        // The type code selects the result: 0 gives a Long constant, 1 gives Unit, and 2 to 5 give
        // a new FeedbackImageAdapter, DragImageDialog, TopicSearchAdapter or FinishImageAdapter.
        switch (type) {
            case 0:
                // The long literal is boxed to a Long because invoke returns Object.
                return 604800000L;
            case 1:
                PostDetailActivity.Companion postDetailCompanion = PostDetailActivity.Companion;
                return Unit.INSTANCE;
            case 2:
                int i = PostFeedbackActivity.defaultValue;
                return new FeedbackImageAdapter();
            case 3:
                PublishActivity.Companion publishCompanion = PublishActivity.Companion;
                return new DragImageDialog();
            case 4:
                PublishActivity.Companion publishCompanion2 = PublishActivity.Companion;
                return new TopicSearchAdapter();
            case 5:
                int i2 = PublishImageryAwardsActivity.initialState;
                return new FinishImageAdapter();
            // Any code outside 0–5, for example 6 or -1, falls through to here and returns a new
            // TopicSelectAdapter.
            default:
                RelationTopicActivity.Companion relationTopicCompanion = RelationTopicActivity.Companion;
                return new TopicSelectAdapter();
        }
    }
}
