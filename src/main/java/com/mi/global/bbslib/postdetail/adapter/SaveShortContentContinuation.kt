/*
 * Serializes the short content to JSON with the app's Gson (null included) and passes it, with the
 * default MMKV store, to ImageSaveHelper.savePostDetail.
 */
package com.mi.global.bbslib.postdetail.adapter

import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.extentions.ImageSaveHelper
import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel
import com.tencent.mmkv.MMKV

fun saveShortContent(shortContent: ShortContentDetailModel?) {
    MMKV.defaultMMKV().run {
        ImageSaveHelper.savePostDetail(this,
            CommonBaseApplication.gson.toJson(shortContent))
    }
}
