/*
 * Opens the comment menu popup for one comment when its view is clicked, and menuType picks the
 * host. A value of 0 sends it to PostDetailActivity with a report action built with 2 and a
 * trailing true argument. Any other value sends it to VideoCommentDetailActivity with a report
 * action built with 1.
 */
package com.mi.global.bbslib.postdetail.adapter

import android.view.View
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.CommentListModel
import com.mi.global.bbslib.postdetail.ui.PostDetailActivity
import com.mi.global.bbslib.postdetail.ui.VideoCommentDetailActivity

class CommentClickListener2(
    private val adapter: CommentListAdapter,
    private val item: CommentListModel.Data.CommentItem,
    private val holder: BaseViewHolder,
    private val menuType: Int,
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Each branch casts adapter.context to its activity type, which throws ClassCastException
        // if the context is some other activity.
        when (menuType) {
            0 -> {
                (adapter.context as PostDetailActivity).showCommentMenuPop(
                    v,
                    item,
                    CommentDeleteAction(adapter, holder, item),
                    ReportToastAction(adapter, 2),
                    true
                )
            }

            else -> {
                (adapter.context as VideoCommentDetailActivity).showCommentMenuPop(
                    v,
                    item,
                    CommentDeleteAction(adapter, item, holder) as () -> Boolean,
                    ReportToastAction(adapter, 1) as () -> Unit
                )
            }
        }
    }
}
