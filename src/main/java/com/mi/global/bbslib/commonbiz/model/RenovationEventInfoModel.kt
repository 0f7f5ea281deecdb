package com.mi.global.bbslib.commonbiz.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName as FieldName
import kotlinx.parcelize.Parcelize

/**
 * Response envelope with code, msg and a data payload that is null when the server returns none.
 */
@Parcelize
data class RenovationEventInfoModel(
    @FieldName("code")
    val code: Int,
    @FieldName("data")
    val `data`: RenovationEventInfoData?,
    @FieldName("msg")
    val msg: String,
) : Parcelable
