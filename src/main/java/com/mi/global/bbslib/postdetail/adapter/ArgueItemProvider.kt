/*
 * Binds the vote ("argue") row of the post detail list. Each row's view is built in code as an
 * ArgueView, so no layout is inflated. When a row is bound, the provider sizes the view, hands it
 * the post's vote_info and routes a submitted vote to the activity's submitVote. It passes
 * submitVote a callback that calls recordVote on that same view. Any exception while binding is
 * caught and printed, so a bad item leaves the row as it was instead of crashing the list.
 */
package com.mi.global.bbslib.postdetail.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base2.provider.BaseItemProvider
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.argueview.ArgueView
import com.mi.global.bbslib.commonbiz.model.PostDetailListItemWrapper
import com.mi.global.bbslib.postdetail.ui.PostDetailActivity

class ArgueItemProvider(
        private val adapter: PostDetailAdapter,
        val activity: PostDetailActivity
) : BaseItemProvider<PostDetailListItemWrapper>() {
    override val itemViewType: Int get() {
        return PostDetailListItemWrapper.TYPE_ARGUE
    }
    override  fun convert(helper: BaseViewHolder, item: PostDetailListItemWrapper) {
        try {
            val detailModel = item.shortContentDetailModel
            val voteInfo = detailModel?.data?.vote_info


            // The holder always wraps the ArgueView made in onCreateViewHolder. Rows whose
            // vote_info is null get no data, size or listener set here.
            if(helper.itemView is ArgueView){
                if(voteInfo!=null){
                    val layoutParams =
                        RecyclerView.LayoutParams(
                            RecyclerView.LayoutParams.MATCH_PARENT,
                            RecyclerView.LayoutParams.WRAP_CONTENT
                        )
                    // The params are replaced on every bind with full width and content height.
                    // The top margin comes from the adapter's getSizeValue.
                    layoutParams.topMargin = adapter.getSizeValue()
                    helper.itemView.layoutParams = layoutParams
                    val argueView =  helper.itemView as ArgueView
                    argueView.setData(voteInfo)

                    // The listener is set again on each bind, so it captures this row's view. The
                    // position reported by ArgueView is passed to the activity unchanged.
                    argueView.setOnArgueSubmitListener { voteJson, position ->
                        activity.submitVote(voteJson, position) { argueView.recordVote() }
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The view is constructed directly rather than inflated, which is why layoutId returns 0.
        return BaseViewHolder(ArgueView(context))
    }

    public override val layoutId: Int get() {
        return 0
    }

}
