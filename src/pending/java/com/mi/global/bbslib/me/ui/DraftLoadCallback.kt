/*
 * Serves the draft list both as its load-more listener and as the result callback for an activity
 * launched from it. A positive draft id in the result fetches that draft's detail through the view
 * model, and zero removes the adapter's item at lastPosition.
 */
package com.mi.global.bbslib.me.ui

import app.adapter.DraftListAdapter
import android.text.TextUtils
import androidx.activity.result.ActivityResultCallback
import com.chad.library.adapter.base2.listener.OnLoadMoreListener
import com.mi.global.bbslib.commonbiz.viewmodel.fetchDraftDetail

public class DraftLoadCallback(private val activity: MyDraftActivity) : OnLoadMoreListener,
    ActivityResultCallback<Any> {

    public override fun onActivityResult(result: Any) {
        val draftId: Long = (result as Long)
        // Negative ids match neither branch and are ignored.
        if (draftId > 0L) {
            val viewModel = activity.viewModel
            viewModel.launchRequest { viewModel.fetchDraftDetail(draftId) }
        } else if (draftId == 0L) {
            // A zero id drops the item at the adapter's last position
            val adapter: DraftListAdapter = activity.adapter
            val items = adapter.items
            // Removal is skipped when lastPosition is at or past the end of the list.
            if (adapter.lastPosition < items.size) {
                adapter.items.removeAt(adapter.lastPosition)
                adapter.notifyItemRemoved(adapter.lastPosition)
            }
        }
    }

    public override fun onLoadMore() {
        val viewModel = activity.viewModel
        // The next page loads only while the cursor is non-empty and hasMore is true, passing
        // false as the second argument.
        if (!TextUtils.isEmpty(viewModel.nextCursor) && viewModel.hasMore) {
          activity.refrehData(viewModel.nextCursor, false)
        }
    }
}
