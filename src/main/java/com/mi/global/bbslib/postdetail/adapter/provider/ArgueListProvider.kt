/*
 * Binds a feed row that shows a vote post in the post detail list: it widens the row with negative
 * margins, shows or hides a cover image, and connects an ArgueView to the activity's vote
 * submission. Once its own views are set, the shared row content is bound by
 * PostDetailItemProvider.bindItem, and partial refreshes go through its applyPayload.
 */
package com.mi.global.bbslib.postdetail.adapter.provider

import android.view.View
import android.view.ViewGroup
import app.res3.LayoutIds
import app.res3.ViewIds
import com.chad.library.adapter.base2.provider.BaseItemProvider
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.argueview.ArgueView
import com.mi.global.bbslib.commonbiz.model.PostDetailListItemWrapper
import com.mi.global.bbslib.commonbiz.view.GifImageView
import com.mi.global.bbslib.postdetail.adapter.PostDetailAdapter
import com.mi.global.bbslib.postdetail.ui.PostDetailActivity
import com.xiaomi.accountsdk.utils.UIUtils

class ArgueListProvider(
    val adapter: PostDetailAdapter,
    val helper: PostDetailItemProvider,
    val activity: PostDetailActivity
) : BaseItemProvider<PostDetailListItemWrapper>() {
    override val layoutId: Int
        get() = LayoutIds.pd_discover_list_item_argue

    override fun convert(helper: BaseViewHolder, item: PostDetailListItemWrapper) {
        val context = helper.itemView.context
        val params = helper.itemView.layoutParams
        if (params is ViewGroup.MarginLayoutParams) {
            // Negative 14dp margins on both sides widen the row beyond its normal bounds, 28dp in
            // total.
            params.marginStart = -UIUtils.dp2px(14f, context).toInt()
            params.marginEnd = -UIUtils.dp2px(14f, context).toInt()
        }
        val data = item.itemData

        val imageCover = helper.getView<GifImageView>(ViewIds.imageView)

        val coverUrl = data?.cover
        // Setting GONE in the else branch keeps a recycled row from showing the previous item's
        // cover.
        if (coverUrl != null && coverUrl.isNotEmpty()) {
            imageCover.visibility = View.VISIBLE
            imageCover.loadImage(coverUrl)
        } else {
            imageCover.visibility = View.GONE
        }

        val argueView = helper.getView<ArgueView>(ViewIds.argueView)
        val options = data?.vote_info?.option
        // A null option list and an empty one both count as 0, so a single-choice vote with no
        // options still passes the check below.
        val optionCount = if (options.isNullOrEmpty()) 0 else options.size
        // A true result also proves that data is non-null, which is why data.vote_info can be read
        // below without a safe call.
        if (data?.vote_info?.info?.is_single == true && optionCount <= 2) {
            //如果是求评--普通求评，选项
            argueView.setOnArgueSubmitListener { voteJson, position ->
                activity.submitVote(voteJson, position) { argueView.recordVote() }
            }
            argueView.setData(data.vote_info)
        }

        this.helper.bindItem(helper, item)
    }
    override fun convert(
        helper: BaseViewHolder,
        item: PostDetailListItemWrapper,
        payloads: List<Any>
    ) {
        super.convert(helper, item, payloads)
        // The base class handles the payloads first, then the shared provider applies its own
        // payload handling.
        this.helper.applyPayload(helper, item, payloads)
    }
    override val itemViewType: Int
        get() = PostDetailListItemWrapper.TYPE_FEED_ARGUE
}
