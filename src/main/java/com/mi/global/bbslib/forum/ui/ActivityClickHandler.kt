package com.mi.global.bbslib.forum.ui

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.listener.OnItemChildClickListener
import com.chad.library.adapter.base2.listener.OnLoadMoreListener
import actdetailres.ActDetailViewIds
import com.mi.global.bbslib.commonbiz.model.PostDetailListItemWrapper
import com.mi.global.bbslib.commonbiz.model.XfcDetailListItemWrapper
import com.mi.global.bbslib.commonbiz.viewmodel.ToggleActionLambda
import com.mi.global.bbslib.commonbiz.viewmodel.ToggleThumbCoroutine

class ActivityClickHandler(
    val activity: XfcActDetailActivity,
) : OnItemChildClickListener, OnLoadMoreListener {

    /**
     * Every child click requires login first; then the like or want-to-go count of the row at the
     * position is toggled.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        activity.mustLogin {
            // selectedPost is set even when the click id matches neither branch.
            val act = activity.adapterPost.data[position] as PostDetailListItemWrapper
            activity.activityViewModel.selectedPost = act
            when (view.id) {
                // Only XfcDetailListItemWrapper rows act; the like toggle uses the activity's
                // postAid, not a per-row id.
                ActDetailViewIds.tv_act_like_count -> if (act is XfcDetailListItemWrapper) {
                    with(activity.activityViewModel) {
                        launch(ToggleThumbCoroutine(this, postAid, act.data?.isLiked ?: false, null))
                    }
                }
                ActDetailViewIds.tv_act_want_to_go_count -> if (act is XfcDetailListItemWrapper) {
                    with(activity.activityViewModel) {
                        launch(ToggleActionLambda(this, topicId, act.data?.isWantGo ?: false, null))
                    }
                }
            }
        }
    }

    override fun onLoadMore() {
        // More comments load only while comment loading is flagged and there is a next-page token.
        if (activity.activityViewModel.isLoadingComments && !TextUtils.isEmpty(
                activity.activityViewModel.afterToken
            )
        ) {
            activity.activityViewModel.refreshComments()
        }
    }

}
