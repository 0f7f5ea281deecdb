/*
 * errorLiveData becomes true when the item's pendantId differs from lastPageId, and then
 * statusLiveData receives the item.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.NickPendantItem

private class PendantSelectionUpdater(
    private val viewModel: ForumListViewModel2,
    private val item: NickPendantItem,
) {
    fun update() {
        viewModel.errorLiveData.value = viewModel.lastPageId != item.pendantId
        viewModel.statusLiveData.value = item
    }
}
