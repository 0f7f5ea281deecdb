package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.xfcActivityListFetch
import com.mi.global.bbslib.commonbiz.network.repos.xfcActivityQrCodeFetch
import com.mi.global.bbslib.commonbiz.utils.UserCache

/** The club's write-off activities into activityList; with showLoading the loading state shows meanwhile. */
fun XfcVerifyViewModel.loadVerifyActList(xfcId: Int, showLoading: Boolean) {
    val block: suspend () -> Unit = { activityList.value = xfcActivityListFetch(xfcId) }
    if (showLoading) launchWithLoading(block) else launch(block)
}

/** The activity's write-off QR code info into qrCodeInfo; with showLoading the loading state shows meanwhile. */
fun XfcVerifyViewModel.loadVerifyQrCode(activityId: Int, showLoading: Boolean) {
    val block: suspend () -> Unit = { qrCodeInfo.value = xfcActivityQrCodeFetch(activityId, UserCache.getCsrfToken()) }
    if (showLoading) launchWithLoading(block) else launch(block)
}
