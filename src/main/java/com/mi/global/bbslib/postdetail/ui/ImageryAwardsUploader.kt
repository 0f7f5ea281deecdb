package com.mi.global.bbslib.postdetail.ui

import android.os.Build
import com.mi.global.bbslib.commonbiz.AppInitializer
import com.mi.global.bbslib.commonbiz.model.SubmitImageryResultModel
import com.mi.global.bbslib.commonbiz.model.UploadResult
import com.mi.global.bbslib.commonbiz.network.repos.SubmitImagery
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonui.utils.SpUtils
import com.tencent.mmkv.MMKV

/**
 * Enters the pictures of a post published with the imagery awards switch on: every uploaded
 * picture (a failed upload has no result) under the picked style, the post text as description.
 */
object ImageryAwardsUploader {

    suspend fun submit(content: String, style: Int, list: List<UploadResult>): SubmitImageryResultModel {
        val photos = list.mapNotNull { it.result?.photoInfo?.copy(theme = style) }
        val name = MMKV.defaultMMKV().decodeString("key_user_name", "")
        val token = SpUtils.getStringPref(AppInitializer.getApplication(), "pref_service_token", "") ?: ""
        return SubmitImagery(photos, name, "", 1, AnalyticsTracker.region, token, "", content, Build.MODEL).fetch()
    }
}
