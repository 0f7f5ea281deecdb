package com.mi.global.bbslib.commonbiz.model

// 这里是上传后的结果
data class UploadResult(val image: ImageInfo,
                        val result: UploadPhotoInfoModel?)
