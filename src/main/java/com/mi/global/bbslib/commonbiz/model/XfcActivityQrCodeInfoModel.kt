/*
 * Gson maps the activity QR code reply into a code, a message and a nullable QrCodeInfo holding
 * the activity id and uuid.
 */
package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName

data class XfcActivityQrCodeInfoModel(
    @SerializedName("code") val code: Int,
    @SerializedName("data") val info: QrCodeInfo?,
    @SerializedName("msg") val msg: String,
) {
    data class QrCodeInfo(
        @SerializedName("xfc_activity_id") val xfcActivityId: Int,
        @SerializedName("uuid") val uuid: String?,
    )
}
