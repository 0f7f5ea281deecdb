package com.mi.global.store.ui

import com.mi.global.shopcomponents.widget.refreshlayout.api.MiRefreshLayout
import com.mi.global.shopcomponents.widget.refreshlayout.listener.SimpleMultiPurposeListener

class RefreshListener(private val fragment: EfficiencyFragment) : SimpleMultiPurposeListener() {
    override fun onRefresh(refreshLayout: MiRefreshLayout) {
        fragment.onRefresh()
        // Refresh is ended after the debounce interval rather than when loading finishes.
        refreshLayout.finishRefresh(fragment.debounceInterval)
    }
}
