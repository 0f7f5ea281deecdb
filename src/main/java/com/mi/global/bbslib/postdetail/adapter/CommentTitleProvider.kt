/*
 * Binds the comment section's title row in the post detail list. It shows the total comment count
 * from the wrapper's comment model and marks the row as an accessibility heading. The row gets no
 * click or long-click behaviour.
 */
package com.mi.global.bbslib.postdetail.adapter

import com.chad.library.adapter.base2.BaseProviderMultiAdapter
import com.chad.library.adapter.base2.provider.BaseItemProvider
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.PostDetailListItemWrapper
import com.mi.global.bbslib.commonui.IdResources
import com.mi.global.bbslib.commonui.LayoutResources
import androidx.core.view.ViewCompat

class CommentTitleProvider(
    adapter: BaseProviderMultiAdapter<*>,
    postDetailAdapter: BaseProviderMultiAdapter<*>
) : BaseItemProvider<PostDetailListItemWrapper>() {
    val multiAdapter: BaseProviderMultiAdapter<*> = postDetailAdapter as BaseProviderMultiAdapter<*>

    override fun convert(holder: BaseViewHolder, item: PostDetailListItemWrapper) {
        holder.itemView.isClickable = false
        holder.itemView.isLongClickable = false

        holder.adapterPosition
        val comment = item.commentListModel

        // If commentListModel or its data is null, the count text is not set here, so the view
        // keeps its previous text.
        if (comment != null) {
            val data = comment.data
            if (data != null) {
                holder.setText(
                    IdResources.commentCount,
                    data.total.toString()
                )
            }
        }
        // Lets screen readers jump to this row as the start of the comments.
        ViewCompat.setAccessibilityHeading(holder.itemView, true)
    }

    override val layoutId: Int
        get() = LayoutResources.pd_comment_title_layout

    /**
     * The multi adapter uses this type to send TYPE_COMMENT_TITLE rows to this provider.
     */
    override val itemViewType: Int
        get() = PostDetailListItemWrapper.TYPE_COMMENT_TITLE
}
