package com.mi.global.bbslib.commonbiz.model

import ha.b_2

/**
 * Envelope for QR code info. Here msg is non-null, unlike the list model.
 */
data class XfcActivityQrCodeInfoModel(
    @b_2("code") val code: Int,
    @b_2("data") val info: QrCodeInfo?,
    @b_2("msg") val msg: String,
) {
    data class QrCodeInfo(
        @b_2("xfc_activity_id") val xfcActivityId: Int,
        @b_2("uuid") val uuid: String?,
    )
}
