package com.mi.global.bbslib.commonbiz.model

import ha.b_2

/**
 * 上传封面返回结果
 */
data class UploadBgImgResultModel(@b_2("code") val code: Int,
                                  @b_2("data") val uploadResult: UploadResult?,
                                  @b_2("msg") val msg: String?) {
    /**
     * Nested result of the upload; null when the response carries no data field. Status is read as
     * an integer.
     */
    data class UploadResult(@b_2("url") val url: String?,
                            @b_2("status") val status: Int)
}
