/*
 * After a sync, decides what the home page shows by reading SyncModel.switchInfo, not the result
 * passed in. When switch info exists and its crash switch is off, the home layout is loaded.
 * Otherwise the main binding is hidden, pageIndex is shown and loading stops.
 */
package com.mi.global.store.ui

import android.view.View
import com.mi.global.shopcomponents.newmodel.sdk.sync.NewSyncResult
import com.mi.global.shopcomponents.newmodel.sdk.sync.SyncModel

class SyncResultConsumer(
    private val fragment: EfficiencyFragment,
) : (NewSyncResult?) -> Unit {

    override fun invoke(result: NewSyncResult?) {
        val switchInfo = SyncModel.switchInfo
        if (switchInfo != null && !switchInfo.isSdkCrashSwitch) {
            // 不跳转到crash页面的时候，需要加载首页布局
            fragment.viewModel.loadHomeMain("")
        } else {
            fragment.bindingView?.binding?.visibility = View.GONE
            fragment.bindingView?.pageIndex?.visibility = View.VISIBLE
            fragment.hideLoading()
        }
    }
}
