/*
 * Draws the empty-comments row of the post-detail list. It builds a CommonEmptyView in code for
 * the TYPE_COMMENT_EMPTY view type, and each bind fills it with the no-comments image and text and
 * gives it a fixed size.
 */
package com.mi.global.bbslib.postdetail.adapter

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base2.provider.BaseItemProvider
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.PostDetailListItemWrapper
import com.mi.global.bbslib.commonui.CommonEmptyView
import com.mi.global.bbslib.commonui.R as CommonUiR
import com.mi.global.bbslib.commonbiz.utils.CommonUtils

class EmptyCommentProvider : BaseItemProvider<PostDetailListItemWrapper>() {
    override fun convert(helper: BaseViewHolder, item: PostDetailListItemWrapper) {
        // The placeholder row ignores taps and long presses.
        helper.itemView.isClickable = false
        helper.itemView.isLongClickable = false
        val emptyView = helper.itemView
        if (emptyView is CommonEmptyView) {
            emptyView.setImageAndText(CommonUiR.drawable.cu_bg_no_comments, CommonUiR.string.str_no_comments)
            val textView = emptyView.emptyHint

            val layoutParams =
                (textView.layoutParams as ConstraintLayout.LayoutParams)
            // The cast needs the hint's parent to be a ConstraintLayout, and the 5dp margin is
            // converted to pixels for the screen density.
            layoutParams.bottomMargin = CommonUtils.dpToPx(emptyView.context, 5f)


            // Fresh full-width params replace any the parent assigned, and the height is then
            // pinned at 160dp instead of wrapping the content.
            val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val adjustedHeight = CommonUtils.dpToPx(helper.itemView.context, 160f)
            params.height = adjustedHeight
            helper.itemView.layoutParams = params
        }
    }

    /**
     * The id is 0 because onCreateViewHolder builds the view itself, so nothing is inflated.
     */
    override val layoutId: Int
        get() = 0

    override val itemViewType: Int
        get() = PostDetailListItemWrapper.TYPE_COMMENT_EMPTY

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(CommonEmptyView(context))
    }
}
