/*
 * Wraps a renovation event response with code and msg; data is nullable, so callers must check it
 * before reading the event.
 */
package com.mi.global.bbslib.commonbiz.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RenovationEventInfoModel(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val `data`: RenovationEventInfoData?,
    @SerializedName("msg")
    val msg: String,
) : Parcelable
