/*
 * Binds the post's vote to a VoteView row in the post-detail list; the view is created in code for
 * the TYPE_VOTE view type. Each bind pushes the VoteInfo from the item's short-content detail into
 * the view and installs a submit listener. The listener sends the choice through the activity, and
 * on success it updates that same VoteInfo in place and sets it on the view again, so the counts
 * shown come from local edits rather than a reload.
 */
package com.mi.global.bbslib.postdetail.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base2.provider.BaseItemProvider
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.PostDetailListItemWrapper
import com.mi.global.bbslib.commonbiz.model.VoteInfo
import com.mi.global.bbslib.commonbiz.model.BasicModel
import org.json.JSONObject
import com.mi.global.bbslib.postdetail.ui.PostDetailActivity
import com.mi.global.bbslib.postdetail.view.vote.VoteView

class VoteInfoProvider(private val adapter: PostDetailAdapter, val activity: PostDetailActivity): BaseItemProvider<PostDetailListItemWrapper>() {
    override fun convert(helper: BaseViewHolder, item: PostDetailListItemWrapper) {
        val wrapper = item
        try {
            // If any link in this chain is missing, the result is null and the row is left
            // unbound.
            val voteInfo: VoteInfo? = wrapper.shortContentDetailModel?.data?.vote_info
            if (helper.itemView is VoteView && voteInfo != null) {
                val layoutParams: ViewGroup.MarginLayoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // The top margin comes from the adapter's getSizeValue, and RecyclerView params
                // replace whatever the view had.
                layoutParams.topMargin = adapter.getSizeValue()
                helper.itemView.layoutParams = layoutParams
                val voteView = helper.itemView as VoteView
                voteView.setData(voteInfo)

                // On submit the picked options go to the server; once it accepts them (code 0) the
                // vote counts them and the view shows the result.
                voteView.setOnVoteSubmitClickListener { voteJson, maxOptions ->
                    activity.submitVote(voteJson, maxOptions) { result ->
                        if ((result as? BasicModel)?.code == 0) {
                            // The submitted JSON is parsed again to find the chosen option ids. A
                            // missing vote_option_id array gives null, and then no option is
                            // counted.
                            val picked = JSONObject(voteJson).optJSONArray("vote_option_id")
                            voteInfo.info.vote_status = true
                            // The total rises by one per submission, while each chosen option
                            // rises by one. For example, choosing ids 3 and 7 from options 3, 5
                            // and 7 adds 1 to the total and 1 each to options 3 and 7.
                            voteInfo.info.vote_cnt += 1
                            voteInfo.option?.forEach { option ->
                                for (i in 0 until (picked?.length() ?: 0)) {
                                    if (picked!!.optLong(i) == option.option_id) {
                                        option.option_cnt += 1
                                        option.vote_status = true
                                    }
                                }
                            }
                            voteView.setData(voteInfo)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // An exception thrown while binding is only printed, and the row keeps whatever it
            // already showed.
            e.printStackTrace()
        }
    }

    /**
     * The id is 0 because onCreateViewHolder creates the VoteView directly.
     */
    override val layoutId: Int
        get() = 0

    override val itemViewType: Int
        get() = PostDetailListItemWrapper.TYPE_VOTE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(VoteView(context))
    }
}
