package com.mi.global.bbslib.commonbiz.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * A nickname pendant as the server sends it. A pendantId of -1 marks a local entry whose picture
 * is imageRes instead of the image URL.
 */
@Parcelize
data class NickPendantItem(
    @SerializedName("pendant_id")
    val pendantId: Int = 0,
    @SerializedName("image")
    val image: String? = null,
    val imageRes: Int = 0
) : Parcelable
