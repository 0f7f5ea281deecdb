package com.mi.global.bbslib.postdetail.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base2.provider.BaseItemProvider
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.PostDetailListItemWrapper
import com.mi.global.bbslib.commonbiz.model.VoteInfo
import com.mi.global.bbslib.postdetail.ui.PostDetailActivity
import com.mi.global.bbslib.postdetail.view.vote.VoteView

/**
 * Renders the vote block of a short-content post; view type 14 pairs it with a VoteView built in
 * code, so no layout resource is used.
 */
class VoteInfoProvider(private val adapter: PostDetailAdapter, val activity: PostDetailActivity): BaseItemProvider<PostDetailListItemWrapper>() {
    override fun convert(helper: BaseViewHolder, item: PostDetailListItemWrapper) {
        val wrapper = item
        try {
            val voteInfo: VoteInfo? = wrapper.shortContentDetailModel?.data?.vote_info
            // Binds nothing when the holder's view is not a VoteView or the post carries no vote
            // info; any exception while binding is printed and swallowed.
            if (helper.itemView is VoteView && voteInfo != null) {
                val layoutParams: ViewGroup.MarginLayoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // The top margin comes from the owning adapter, so spacing follows whatever
                // getSizeValue returns at bind time.
                layoutParams.topMargin = adapter.getSizeValue()
                helper.itemView.layoutParams = layoutParams
                val voteView = helper.itemView as VoteView
                voteView.setData(voteInfo)

                // On submit the view's text is copied into the post content before replying, so
                // the reply sends the current vote text.
                voteView.setOnVoteSubmitClickListener {
                    val replyText = voteView.getContentText()
                    // Non-null asserts are thrown inside the click, outside the try block, so a
                    // missing model here crashes instead of being swallowed.
                    wrapper.shortContentDetailModel!!.data?.content = replyText

                    activity.reply(wrapper.shortContentDetailModel!!.data!!.post_id,"${wrapper.shortContentDetailModel!!.data!!.tid}")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override val layoutId: Int
        get() = 0

    override val itemViewType: Int
        get() = 14

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(VoteView(context))
    }
}
