/*
 * Checks whether the ML Kit code-scanner module from Google Play services is installed and reports
 * the result through one of three optional callbacks. Each callback may be null and is then
 * skipped.
 */
package com.mi.global.bbslib.commonbiz.utils

import android.content.Context
import com.google.android.gms.common.moduleinstall.ModuleInstall
import com.google.mlkit.vision.codescanner.GmsBarcodeScannerOptions
import com.google.mlkit.vision.codescanner.GmsBarcodeScanning

object QrScanUtils {

    /**
     * 检查二维码扫码模块是否可用
     *
     * @param context      上下文
     * @param successAction 成功回调
     * @param failureAction 失败回调
     */
    fun checkQrScanModule(
        context: Context,
        successAction: (() -> Unit)?,
        notAvailableAction: (() -> Unit)?,
        failureAction: ((Any) -> Unit)?,
    ) {
        try {
            // The scanner client itself is passed as the module request, so only the scanner's
            // module is checked.
            val moduleInstallClient = ModuleInstall.getClient(context)
            val moduleInstallRequest = GmsBarcodeScanning.getClient(context, GmsBarcodeScannerOptions.Builder().build())
            val areModulesAvailable = moduleInstallClient.areModulesAvailable(moduleInstallRequest)
            // One listener gets both the success and the not-available callbacks; the availability result
            // decides which one runs.
            val taskFailureListener = areModulesAvailable.addOnSuccessListener { response ->
                if (response.areModulesAvailable()) successAction?.invoke() else notAvailableAction?.invoke()
            }
            // Task failures go to ScanFailureListener in mode 0, which logs and calls
            // failureAction with the exception; errors thrown synchronously inside the try do the
            // same through the catch.
            taskFailureListener.addOnFailureListener(ScanFailureListener(0, failureAction))
        } catch (e: Exception) {
            LogUtil.e("QRCodeScanUtils", "Check Scan QrCode Fail,msg is : ${e.message}")
            failureAction?.invoke(e)
        }
    }

}
