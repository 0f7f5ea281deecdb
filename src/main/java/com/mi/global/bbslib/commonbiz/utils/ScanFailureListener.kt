/*
 * Sends a failed Play services task to failureAction and logs it under a message chosen by mode.
 */
package com.mi.global.bbslib.commonbiz.utils

import com.google.android.gms.tasks.OnFailureListener

class ScanFailureListener(
    val mode: Int,
    val failureAction: ((Any) -> Unit)?,
) : OnFailureListener {

    override fun onFailure(e: Exception) {
        when (mode) {
            0 -> {
                LogUtil.e("QRCodeScanUtils", "Check Scan QrCode Fail,msg is : ${e.message}")
                failureAction?.invoke(e)
            }

            1 -> {
                LogUtil.e("QRCodeScanUtils", "Scan QrCode Fail,Exception is : ${e.message}")
                failureAction?.invoke(e)
            }

            else -> {
                failureAction!!.invoke("")
                LogUtil.e("FirebaseDynamicLinkUtil", "getDynamicLinkFilter monitorDynamicLink：onFailure：${e.message}")
            }
        }
    }
}
