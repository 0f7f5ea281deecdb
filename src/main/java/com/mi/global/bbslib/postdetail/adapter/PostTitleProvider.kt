/*
 * Binds the title row of the post-detail list. It renders the post title from HTML as selectable
 * text marked as an accessibility heading, hides the title when it is blank, and shows the
 * pre-formatted creation time next to it.
 */
package com.mi.global.bbslib.postdetail.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base2.provider.BaseItemProvider
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.PostDetailListItemWrapper
import com.mi.global.bbslib.commonui.R
import com.mi.global.bbslib.commonbiz.utils.fromHtmlCompat
import androidx.core.view.ViewCompat

class PostTitleProvider : BaseItemProvider<PostDetailListItemWrapper>() {
    override val itemViewType: Int
        get() = PostDetailListItemWrapper.TYPE_POST_TITLE

    override val layoutId: Int
        get() = R.layout.pd_post_title_layout

    override fun convert(helper: BaseViewHolder, item: PostDetailListItemWrapper) {
        // The row reacts to neither taps nor long presses, so selecting the title text is its only
        // interaction.
        helper.itemView.isClickable = false
        helper.itemView.isLongClickable = false
        val postTitleTextView: TextView = helper.getView(R.id.bigTitle)
        val postTimeTextView: TextView = helper.getView(R.id.tvTimeAgo)
        val postInfo = item.shortContentDetailModel?.data
        // A missing model or data gives an empty title, which hides the title view and leaves the
        // time text empty.
        val title: String = postInfo?.title ?: ""
        val create_time = postInfo?.create_time
        val createTimeFormat: String = postInfo?.create_time_format ?: ""
        postTitleTextView.visibility =
            if (title.isBlank()) View.GONE else View.VISIBLE

        val postTitleSpannableString = title.fromHtmlCompat()

        postTitleTextView.text = postTitleSpannableString
        postTitleTextView.setTextIsSelectable(true)
        // The content description is the title string as received, not the text rendered from
        // HTML.
        postTitleTextView.contentDescription = title
        // A multiplier of 0.9 draws the title lines slightly closer than normal line spacing.
        postTitleTextView.setLineSpacing(0f, 0.9f)
        ViewCompat.setAccessibilityHeading(postTitleTextView, true)
        val context = helper.itemView.context
        postTimeTextView.text = createTimeFormat
    }
}
