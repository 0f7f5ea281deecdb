/*
 * Gson model that reads the data.alert_status integer as DialogStatus.alertStatus.
 */
package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName

data class XfcEmailDialogStatusModel(
    val code:Int,
    val data: DialogStatus?,
    val msg: String,
) {
    data class DialogStatus(
        @SerializedName("alert_status")
        val alertStatus: Int,
    )
}
