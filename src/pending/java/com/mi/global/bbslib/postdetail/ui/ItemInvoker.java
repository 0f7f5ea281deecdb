/*
 * Packs several three-argument callbacks into one Function3, with the branch chosen by the $id
 * given at construction. Ids 0, 1, 2 and 4 cast the arguments to a model, a ViewBinder and
 * Metadata, then return whatever the binding lambda of ProposalDetailActivity, AbsCommentsActivity
 * or HelpPostOperaDialog$2$1 returns. Id 3 and the default branch only cast their arguments and
 * read a companion field, then return Unit.
 */
package com.mi.global.bbslib.postdetail.ui;

import com.idanatz.oneadapter.internal.holders.Metadata;
import com.idanatz.oneadapter.internal.holders.ViewBinder;
import com.mi.global.bbslib.commonbiz.model.HeaderModel;
import com.mi.global.bbslib.commonbiz.model.ListContentEmptyModel;
import com.mi.global.bbslib.commonbiz.model.NewUnSupportedModel;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class ItemInvoker implements Function3 {
    /**
     * Fixed when the object is built, so every invoke on one instance takes the same branch.
     */
    public final int $id;

    public ItemInvoker(int i) {
        this.$id = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Returned only by the branches that do not forward to a binding lambda.
        Unit unit = Unit.INSTANCE;
        // Each id selects one of the bodies merged into this class.
        switch (this.$id) {
            case 0:
                return ProposalDetailActivity.UnSupportedItem.bindUnsupported$lambda$1((NewUnSupportedModel) obj, (ViewBinder) obj2, (Metadata) obj3);
            case 1:
                return AbsCommentsActivity.CommentEmptyItem.bindEmptyView$lambda$3((ListContentEmptyModel) obj, (ViewBinder) obj2, (Metadata) obj3);
            case 2:
                return HelpPostOperaDialog$2$1.bindModel$lambda$1((HelpPostModel) obj, (ViewBinder) obj2, (Metadata) obj3);
            case 3:
                {
                    // The values go unused, but the casts still throw ClassCastException when
                    // callers pass other types.
                    Boolean bool = (Boolean) obj;
                    Integer integer = (Integer) obj2;
                    Integer integer2 = (Integer) obj3;
                    PostDetailCompanion postDetailCompanion = PostDetailActivity.Companion;
                    return unit;
                }
            case 4:
                return ProposalDetailActivity.HeaderItem.bindContent$lambda$1((HeaderModel) obj, (ViewBinder) obj2, (Metadata) obj3);
            default:
                {
                    // Catches every id outside 0 to 4, not just one value; for example, id 7 lands
                    // here and returns Unit.
                    Boolean bool2 = (Boolean) obj;
                    Boolean bool3 = (Boolean) obj2;
                    Integer integer3 = (Integer) obj3;
                    VideoDetailCompanion videoDetailCompanion = VideoDetailActivity.Companion;
                    return unit;
                }
        }
    }
}
