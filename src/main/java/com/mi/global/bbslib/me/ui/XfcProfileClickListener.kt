/*
 * Handles clicks on the XFC profile screen by case index: 0 opens card binding through the
 * activity's result launcher, 1 and 2 route to the activity-record and verify lists with the
 * current xfcId, 3 starts a QR scan, and any other index toggles the checkbox. The scan path
 * checks the scan module and passes the raw barcode value to a ProfileActivityHandler. It also
 * reports a click event when the page config is tracked. The toggle flips the activity's isChecked
 * flag and icon, then sends the new status only when lastTime is positive.
 */
package com.mi.global.bbslib.me.ui

import com.google.mlkit.vision.codescanner.GmsBarcodeScannerOptions
import com.google.mlkit.vision.codescanner.GmsBarcodeScanning
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.commonbiz.utils.ScanFailureListener
import android.content.Intent
import android.view.View
import analytics.EventParams
import app.talvozo.TrackEvents
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.utils.QrScanUtils
import com.mi.global.bbslib.commonbiz.viewmodel.TaskViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.UpdateXfcStatusCoroutine
import com.mi.global.bbslib.commonui.DrawableResources2
import models.PageConfig

class XfcProfileClickListener(private val activity: XfcProfileActivity, private val caseIndex: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (caseIndex) {
            0 -> {
                // Launched through qrScanLauncher rather than startActivity, so the bind screen's
                // result returns to that launcher's callback.
                val intent = Intent(activity, XfcCardBindActivity::class.java)
                activity.qrScanLauncher.launch(intent)
            }
            1 -> openActRecordList()
            2 -> openVerifyList()
            3 -> startQrScan()
            else -> toggleCheckbox()
        }
    }

    private fun openActRecordList() {
        activity.buildPostcard("/me/xfcActRecordList").withInt("xfcId", activity.xfcId).navigation()
    }

    private fun openVerifyList() {
        activity.buildPostcard("/me/xfcVerifyList").withInt("xfcId", activity.xfcId).navigation()
    }

    private fun startQrScan() {
        // Created once before scanning and captured by the success listener, which invokes it with
        // the barcode's raw value, which may be null.
        val requestPermissionCallback = ProfileActivityHandler(activity, 1)
        QrScanUtils.checkQrScanModule(activity, {
            // 4096 or 0x100 is the format mask passed to the scanner options; manual input of the
            // code is allowed.
            val scanOptions = GmsBarcodeScannerOptions.Builder().setBarcodeFormats(intArrayOf(4096)[0] or 0x100).allowManualInput().build()
            GmsBarcodeScanning.getClient(activity, scanOptions).startScan()
                .addOnSuccessListener { barcode ->
                    LogUtil.d("QRCodeScanUtils", "Scan QrCode Success,result is : " + barcode.rawValue)
                    requestPermissionCallback(barcode.rawValue)
                }
                .addOnFailureListener(ScanFailureListener(1, null))
        }, { XfcProfileLambda(activity, 3)() }, ProfileActivityHandler(activity, 3))
        val mPageConfig = PageConfig(activity.getCurrentPage(), activity.getSourceLocationPage())
        // Tracking neither waits on nor depends on the scan's outcome, and the event is sent only
        // for page configs that TrackEvents knows.
        if (TrackEvents.hasPageConfig(mPageConfig)) {
            val eventParams = EventParams(25)
            eventParams.put(mPageConfig.currentPage, "page_type")
            eventParams.put(mPageConfig.sourceLocation, "source_location")
            eventParams.put(mPageConfig.openPage, "open_page")
            eventParams.put("scan", "module_name")
            eventParams.put("", "button_name")
            AnalyticsTracker.addTipParams(eventParams, "1222.70.1.1.38433")
            AnalyticsTracker.trackEvent("click", eventParams.build())
        }
    }

    /**
     * A click moves the box from unchecked to checked (status 1) or back (status 2).
     */
    private fun toggleCheckbox() {
        val isChecked: Boolean = activity.isChecked
        val status: Int
        if (isChecked) {
            activity.viewBinding.icon2.setImageResource(DrawableResources2.me_checkbox_uncheck)
            status = 2
        } else {
            activity.viewBinding.icon2.setImageResource(DrawableResources2.icon_confirm_selected)
            status = 1
        }
        // Flipped before the lastTime check, so the icon and flag change even when no update is
        // sent.
        activity.isChecked = !activity.isChecked
        val lastTime: Long = activity.lastTime
        // A lastTime of zero or less skips both the loading dialog and the status request.
        if (lastTime <= 0L) {
            return
        }
        activity.showLoadingDialog()
        val viewModel: TaskViewModel = activity.profileViewModel
        viewModel.launch { UpdateXfcStatusCoroutine(viewModel, activity.lastTime, status) }
    }
}
