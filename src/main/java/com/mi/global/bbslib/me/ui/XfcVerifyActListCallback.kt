/*
 * Observer callback for the activity list screen. Kind 0 treats each value as a loading flag that
 * shows or hides the loading view. Any other kind treats it as a list model that fills the adapter
 * and ends pull-to-refresh.
 */
package com.mi.global.bbslib.me.ui

import android.view.View
import com.mi.global.bbslib.commonbiz.model.XfcActivityListModel

class XfcVerifyActListCallback(
    private val activity: XfcVerifyActListActivity,
    private val kind: Int
) : (Any?) -> Unit {
    /**
     * A value of the wrong type for the kind throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                accept((value as Boolean))
            }
            else -> {
                accept((value as XfcActivityListModel))
            }
        }
    }

    private fun accept(loading: Boolean) {
        val loadingView = this.activity.viewBinding.loadingView
        loadingView.setVisibility(if (loading) View.VISIBLE else View.GONE)
    }

    private fun accept(model: XfcActivityListModel) {
        val activityData = model.activityData
        if (activityData != null) {
            val mutableList = activityData.list
            // A null or empty list leaves the adapter's current contents in place.
            if (mutableList != null && !mutableList.isEmpty()) {
                this.activity.adapter.setList(mutableList)
            }
        }
        // This runs whether or not new data arrived, so the refresh spinner stops even on an empty
        // result.
        if (this.activity.viewBinding.refreshLayout.isRefreshing) {
            this.activity.viewBinding.refreshLayout.setRefreshing(false)
        }
    }
}
