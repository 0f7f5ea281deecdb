/*
 * Serializes the model to JSON with the app's shared Gson and stores it through savePostDetail in
 * the default MMKV, without switching threads itself.
 */
package com.mi.global.bbslib.postdetail.util

import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.extentions.savePostDetail
import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel
import com.tencent.mmkv.MMKV

internal suspend fun SaveShortContentSuspend(shortContentDetailModel: ShortContentDetailModel) {
    MMKV.defaultMMKV().savePostDetail(CommonBaseApplication.gson.toJson(shortContentDetailModel))
}
