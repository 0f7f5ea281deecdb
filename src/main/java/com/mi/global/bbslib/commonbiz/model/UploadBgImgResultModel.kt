/*
 * Gson maps the cover upload reply here: code, msg and an optional data result.
 */
package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName

/**
 * 上传封面返回结果
 */
data class UploadBgImgResultModel(@SerializedName("code") val code: Int,
                                  @SerializedName("data") val uploadResult: UploadResult?,
                                  @SerializedName("msg") val msg: String?) {
    /**
     * Nested, so it stays distinct from the package-level UploadResult.
     */
    data class UploadResult(@SerializedName("url") val url: String?,
                            @SerializedName("status") val status: Int)
}
