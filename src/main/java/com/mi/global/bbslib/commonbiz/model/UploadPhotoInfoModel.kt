package com.mi.global.bbslib.commonbiz.model

import ha.b_2

/**
 * Response wrapper; photoInfo comes from the data field and is null when absent.
 */
data class UploadPhotoInfoModel(@b_2("code") val code: Int,
                                @b_2("msg") val msg: String?,
                                @b_2("info") val info: String?,
                                @b_2("data") val photoInfo: PhotoInfo?)
