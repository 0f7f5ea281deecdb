package com.mi.global.bbslib.commonbiz.utils

import android.content.Context
import androidx.lifecycle.l_2
import app.dispatch.TaggedCallback
import com.google.android.gms.common.moduleinstall.ModuleInstall
import scanclient.ScanModuleClient
import scanoptions.ScanOptions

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
        successAction: () -> Unit,
        notAvailableAction: () -> Unit,
        failureAction: ((Any) -> Unit)?,
    ) {
        try {
            val moduleInstallClient = ModuleInstall.getClient(context)
            // ScanOptions(0, false) describes the scan module whose availability is being checked.
            val moduleInstallRequest = ScanModuleClient(context, ScanOptions(0, false))
            val areModulesAvailable = moduleInstallClient.areModulesAvailable(moduleInstallRequest)
            // l_2 gets both the success and the not-available callbacks; the availability result
            // decides which one runs.
            val resultHandler = l_2(successAction, 1, context, notAvailableAction)
            val taskFailureListener = areModulesAvailable.i(TaggedCallback(resultHandler, 23))
            taskFailureListener.f(ScanFailureListener(0, failureAction))
        } catch (e: Exception) {
            L.e("QRCodeScanUtils", "Check Scan QrCode Fail,msg is : ${e.message}")
            failureAction?.invoke(e)
        }
    }

}
