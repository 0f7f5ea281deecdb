/*
 * Gathers three PostDetailActivity callbacks in one object: an activity result, a child click in
 * the post list, and load-more paging. Each one reads and drives state on the activity's view
 * model, so the paging order depends on its hasMore, commentCursor and isLoadEnd values.
 */
package com.mi.global.bbslib.postdetail.ui

import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultCallback
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.listener.OnItemChildClickListener
import com.chad.library.adapter.base2.listener.OnLoadMoreListener
import com.mi.global.bbslib.postdetail.view.UnToggleButton
import app.res3.ViewIds

class PostDetailCallbacks(val activity: PostDetailActivity) :
    ActivityResultCallback<String?>,
    OnLoadMoreListener,
    OnItemChildClickListener {

    override fun onActivityResult(result: String?) {
        // On "success", the joined flag is set on the current model and the same model is
        // reassigned, which makes LiveData notify its observers.
        if ("success" == result as String) {
            val liveData = activity.getViewModel().detailResult
            val model = liveData.value
            model?.data?.event?.joined = true
            liveData.value = model
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == ViewIds.event_btn) {
            if (view is UnToggleButton) {
                val isChecked = view.isChecked
                // Login is required before the event button acts, and it uses the checked state
                // read at click time.
                activity.mustLogin { activity.onEventButton(isChecked) }
            }
        }
    }

    override fun onLoadMore() {
        // Comments load while more exist and a cursor is set. Once comments run out and the load
        // has ended, the feed loads instead.
        if (activity.getViewModel().hasMore &&
            !TextUtils.isEmpty(activity.getViewModel().commentCursor)
        ) {
            activity.getViewModel().loadComments()
        } else if (!activity.getViewModel().hasMore && activity.getViewModel().isLoadEnd) {
            val viewModel = activity.getViewModel()
            viewModel.loadFeed()
        }
    }
}
