/*
 * Handles pull-to-refresh by calling fragment.onRefresh() and then closing the refresh indicator.
 */
package com.mi.global.store.ui

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener

class RefreshListener(private val fragment: EfficiencyFragment) : SimpleMultiListener() {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.onRefresh()
        // The indicator is closed after fragment.debounceInterval, which is passed as the finish
        // delay.
        refreshLayout.finishRefresh(fragment.debounceInterval)
    }
}
