/*
 * Copies a sync result into the global SyncModel fields. Open schemes and switch info are
 * overwritten on every call, but the browser and app URL lists only when present. It then posts
 * the result to syncLiveData with postValue, which may be called off the main thread.
 */
package com.mi.global.store.viewmodel

import com.mi.global.shopcomponents.newmodel.sdk.sync.NewSyncResult
import com.mi.global.shopcomponents.newmodel.sdk.sync.SyncModel

internal class SyncResultHandler(
    private val viewModel: StoreViewModel
) : (NewSyncResult) -> Unit {

    override operator fun invoke(it: NewSyncResult) {
        SyncModel.nativeOpenSchemes = it.data.nativeOpenSchemes.toTypedArray()
        SyncModel.switchInfo = it.data.switchInfo
        if (it.data?.inBrowserUrls != null) {
            SyncModel.inBrowserUrls = it.data.inBrowserUrls.toTypedArray()
        }
        if (it.data?.inAppUrls != null) {
            SyncModel.inAppUrls = it.data.inAppUrls.toTypedArray()
        }
        viewModel.syncLiveData.postValue(it)
    }
}
