/*
 * Logs the download progress of a Play services module install. Once the install reaches a final
 * state, it removes itself from the client it was given.
 */
package com.mi.global.bbslib.commonbiz.utils

import com.google.android.gms.common.moduleinstall.InstallStatusListener
import com.google.android.gms.common.moduleinstall.ModuleInstallClient
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate
import com.mi.global.bbslib.commonbiz.utils.LogUtil

class ScannerModuleInstallListener(private val moduleInstallClient: ModuleInstallClient) :
    InstallStatusListener {
    override fun onInstallStatusUpdated(update: ModuleInstallStatusUpdate) {
        val progressInfo = update.progressInfo
        if (progressInfo != null) {
            // Percent of bytes fetched: 512 of 2048 gives 51200 / 2048 = 25; multiplying before
            // dividing keeps the integer result from dropping to 0.
            val progress = (progressInfo.bytesDownloaded * 100 / progressInfo.totalBytesToDownload).toInt()
            LogUtil.d("QRCodeScanUtils", "Load Scan Progress is $progress")
        }

        val installState = update.installState
        // Completed, failed and canceled are the end states, so later updates are not expected
        // after these.
        if (installState == ModuleInstallStatusUpdate.InstallState.STATE_COMPLETED ||
            installState == ModuleInstallStatusUpdate.InstallState.STATE_FAILED ||
            installState == ModuleInstallStatusUpdate.InstallState.STATE_CANCELED
        ) {
            moduleInstallClient.unregisterListener(this)
        }
    }
}
