package com.mi.global.bbslib.me.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.mi.global.bbslib.commonbiz.model.XfcActivityQrCodeInfoModel
import kotlinx.coroutines.launch

/**
 * kind 0 expects the Boolean loading flag; any other kind the QR code info, whose uuid is drawn as
 * the QR code. A failed answer shows the server's message.
 */
class XfcVerifyQrCodeHandler(
    private val activity: XfcVerifyQrCodeActivity,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> activity.viewBinding.loadingView.visibility = if (value as Boolean) View.VISIBLE else View.GONE
            else -> {
                val model = value as XfcActivityQrCodeInfoModel
                val uuid = model.info?.uuid
                if (model.code == 0 && !uuid.isNullOrEmpty()) {
                    activity.loaded = true
                    activity.lifecycleScope.launch { activity.loadQrCodeBitmap(uuid) }
                } else {
                    activity.toast(model.msg)
                }
            }
        }
    }
}
