package com.mi.global.bbslib.forum.ui

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.listener.OnItemChildClickListener
import com.chad.library.adapter.base2.listener.OnLoadMoreListener
import com.mi.global.bbslib.commonbiz.ui.CommonActionCallback

class ActivityClickHandler(
    val activity: XfcActDetailActivity,
) : OnItemChildClickListener, OnLoadMoreListener {

    /**
     * Every child click requires login first. CommonActionCallback receives the position, the view
     * and kind 2.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        activity.mustLogin {
            CommonActionCallback(
                activity,
                position,
                view,
                2
            )()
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
