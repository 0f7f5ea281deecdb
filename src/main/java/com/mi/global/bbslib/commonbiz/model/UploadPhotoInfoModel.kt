/*
 * Gson-mapped reply for photo info: code, msg, info and an optional PhotoInfo.
 */
package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName

/**
 * photoInfo stays null when the reply has no data field.
 */
data class UploadPhotoInfoModel(@SerializedName("code") val code: Int,
                                @SerializedName("msg") val msg: String?,
                                @SerializedName("info") val info: String?,
                                @SerializedName("data") val photoInfo: PhotoInfo?)
