/*
 * Binds the link row of a post detail page: the post's first link goes into a LinkView together
 * with the activity's current and source page, and the row is hidden when the post has no link.
 */
package com.mi.global.bbslib.postdetail.adapter

import android.view.View
import com.chad.library.adapter.base2.provider.BaseItemProvider
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.PostDetailListItemWrapper
import com.mi.global.bbslib.postdetail.R
import com.mi.global.bbslib.postdetail.ui.PostDetailActivity
import com.mi.global.bbslib.postdetail.view.LinkView

class LinkViewProvider(val activity: PostDetailActivity) : BaseItemProvider<PostDetailListItemWrapper>() {

    override fun convert(helper: BaseViewHolder, item: PostDetailListItemWrapper) {
        val view = helper.getView<LinkView>(R.id.linkView)
        // A null model, null data or an empty link list all give null here; links after the first
        // are not shown.
        val linkInfo = item.shortContentDetailModel?.data?.links?.firstOrNull()
        if (linkInfo != null) {
            // A post with no link takes no space.
            view.visibility = View.VISIBLE
            view.setData(linkInfo, activity.curPage, activity.sourcePage, item.shortContentDetailModel)
        } else {
            view.visibility = View.GONE
        }
    }

    override val itemViewType: Int
        get() = PostDetailListItemWrapper.TYPE_LINK

    override val layoutId: Int
        get() = R.layout.item_link_view
}
