package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.extentions.ImageSaveHelper
import com.mi.global.bbslib.commonbiz.model.ImageryAwardsUploadInfo
import com.tencent.mmkv.MMKV

// Reads the stored upload info once and then clears it from storage
suspend fun ImageryUploadInfoCoroutine(): ImageryAwardsUploadInfo? =
    ImageSaveHelper.getImageryUploadInfo(MMKV.defaultMMKV()).also {
        // This runs after the read inside also, so the caller still gets the value that was stored
        // before.
        MMKV.defaultMMKV().removeValueForKey("imageryUploadInfo")
    }
