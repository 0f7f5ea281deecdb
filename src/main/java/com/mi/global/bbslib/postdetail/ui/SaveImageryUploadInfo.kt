/*
 * Stores the imagery awards upload draft. The description, theme id and upload results are wrapped
 * in one object, serialized to JSON with the application's shared Gson, and written under one MMKV
 * key, replacing any earlier value.
 */
package com.mi.global.bbslib.postdetail.ui

import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.model.ImageryAwardsUploadInfo
import com.mi.global.bbslib.commonbiz.model.UploadResult
import com.tencent.mmkv.MMKV

suspend fun saveImageryUploadInfo(description: String, themeId: Int, uploadResults: List<UploadResult>) {
    MMKV.defaultMMKV().encode(
        "imageryUploadInfo",
        CommonBaseApplication.gson.toJson(
            ImageryAwardsUploadInfo(
                description,
                themeId,
                uploadResults
            )
        )
    )
}
