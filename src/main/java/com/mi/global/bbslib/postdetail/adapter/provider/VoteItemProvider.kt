/*
 * Binds vote rows in the post detail list. Each bind widens the row with the same negative 14 dp
 * margins and shows the cover image only when one exists. It then unfolds the VoteView, wires vote
 * submission to a VoteAction of type 1 and loads the record's vote_info. The shared item and badge
 * binding from PostDetailItemProvider runs last. Page names are copied from the activity once, at
 * construction, and payload updates go to the callback's applyPayload after the base convert.
 */
package com.mi.global.bbslib.postdetail.adapter.provider

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base2.provider.BaseItemProvider
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.PostDetailListItemWrapper
import com.mi.global.bbslib.commonbiz.view.GifImageView
import com.mi.global.bbslib.postdetail.adapter.PostDetailAdapter
import com.mi.global.bbslib.postdetail.adapter.VoteAction
import com.mi.global.bbslib.postdetail.ui.PostDetailActivity
import com.mi.global.bbslib.postdetail.view.vote.VoteView
import com.xiaomi.accountsdk.utils.UIUtils
import app.res3.LayoutIds
import app.res3.ViewIds

class VoteItemProvider constructor(
    val adapter: PostDetailAdapter,
    val callback:PostDetailItemProvider,
    val activity: PostDetailActivity,
) : BaseItemProvider<PostDetailListItemWrapper>() {

    var curPage = ""
    var sourcePage = ""

    init {
        curPage = activity.curPage
        sourcePage = activity.sourcePage
    }

    override fun convert(helper: BaseViewHolder, item: PostDetailListItemWrapper) {
        val context = helper.itemView.context
        val layoutParams = helper.itemView.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.setMarginStart(-UIUtils.dp2px(14f, context).toInt())
            layoutParams.setMarginEnd(-UIUtils.dp2px(14f, context).toInt())
        }
        val record = item.itemData
        val image: GifImageView = helper.getView(ViewIds.imageView)
        val cover = record?.cover
        // The image is hidden when the record is missing or its cover is null or empty, and shown
        // otherwise. Setting visibility on every bind matters because the holder may have shown a
        // cover before.
        if (record == null || cover == null || cover.isEmpty()) {
            image.visibility = View.GONE
        } else {
            image.visibility = View.VISIBLE
            image.loadImage(record.cover)
        }

        val vote_view : VoteView =helper.getView(ViewIds.voteview)
        vote_view.setUnfold(true)
        // Precondition: itemData must not be null here. The null check above only covers the
        // image, and record!! throws NullPointerException for a null record.
        vote_view.setOnVoteSubmitClickListener(VoteAction(this,vote_view,helper,record!!,1))
        vote_view.setData(record!!.vote_info)
        // The shared binding runs after the vote view is set up, and the badge binding runs after
        // it.
        callback.bindItem(helper, item)
        callback.bindBadgeViews(helper, item)
    }

    override val itemViewType: Int get() {
        return PostDetailListItemWrapper.TYPE_FEED_VOTE
    }

    override val layoutId: Int get() {
        return LayoutIds.pd_discover_list_item_vote
    }

    /**
     * The payload path mirrors VideoItemProvider, with the base convert running first and then the
     * shared applyPayload.
     */
    override fun convert(
        helper: BaseViewHolder,
        item: PostDetailListItemWrapper,
        payloads: List<Any>
    ) {
        super.convert(helper, item, payloads)
        callback.applyPayload(helper, item, payloads)
    }
}
