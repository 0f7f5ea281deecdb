/*
 * A three-argument Kotlin function that binds a ProposalDetailActivity to one of nine static item
 * handlers, chosen by a type code. Each invoke casts its arguments to a post model, a ViewBinder
 * and Metadata, then forwards them with the activity. It returns whatever that handler returns.
 * The handlers fall into four item kinds (one picture, several pictures, short text, video), each
 * with a bind handler and a click handler, plus one for the "more" item.
 */
package com.mi.global.bbslib.postdetail.ui;

import com.idanatz.oneadapter.internal.holders.Metadata;
import com.idanatz.oneadapter.internal.holders.ViewBinder;
import com.mi.global.bbslib.commonbiz.model.MoreModel;
import com.mi.global.bbslib.commonbiz.model.NewMultiPicsModel;
import com.mi.global.bbslib.commonbiz.model.NewNoPicsModel;
import com.mi.global.bbslib.commonbiz.model.NewOnePicModel;
import com.mi.global.bbslib.commonbiz.model.NewVideosModel;

import kotlin.jvm.functions.Function3;

public final class ProposalItemFactory implements Function3 {
    public final ProposalDetailActivity activity;
    public final int type;

    /**
     * The type code is fixed at construction, so each instance always calls the same handler.
     */
    public ProposalItemFactory(ProposalDetailActivity proposalDetailActivity, int i) {
        this.type = i;
        this.activity = proposalDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The codes run as pairs: 0 and 1 handle one-picture posts, 2 and 3 multi-picture posts, 5
        // and 6 short text, and 7 and the default video. Code 4 handles the "more" item. The
        // arguments must arrive as model, ViewBinder and Metadata; a model of the wrong class for
        // the code throws ClassCastException.
        switch (this.type) {
            case 0:
                return ProposalDetailActivity.OnePicPostItem.bindOnePic(this.activity, (NewOnePicModel) obj, (ViewBinder) obj2, (Metadata) obj3);
            case 1:
                return ProposalDetailActivity.OnePicPostItem.bindClickHandler(this.activity, (NewOnePicModel) obj, (ViewBinder) obj2, (Metadata) obj3);
            case 2:
                return ProposalDetailActivity.PicsPostItem.bindPics(this.activity, (NewMultiPicsModel) obj, (ViewBinder) obj2, (Metadata) obj3);
            case 3:
                return ProposalDetailActivity.PicsPostItem.onPicsClick(this.activity, (NewMultiPicsModel) obj, (ViewBinder) obj2, (Metadata) obj3);
            case 4:
                return ProposalDetailActivity.RelatePostMoreItem.bindMoreClick(this.activity, (MoreModel) obj, (ViewBinder) obj2, (Metadata) obj3);
            case 5:
                return ProposalDetailActivity.ShortTxtPostItem.bindShortText(this.activity, (NewNoPicsModel) obj, (ViewBinder) obj2, (Metadata) obj3);
            case 6:
                return ProposalDetailActivity.ShortTxtPostItem.onTextClick(this.activity, (NewNoPicsModel) obj, (ViewBinder) obj2, (Metadata) obj3);
            case 7:
                return ProposalDetailActivity.VideoPostItem.bindVideo(this.activity, (NewVideosModel) obj, (ViewBinder) obj2, (Metadata) obj3);
            // Any code not matched above, for example 8 or -1, ends up here and is treated as a
            // video-item click.
            default:
                return ProposalDetailActivity.VideoPostItem.onVideoItemClick(this.activity, (NewVideosModel) obj, (ViewBinder) obj2, (Metadata) obj3);
        }
    }
}
