/*
 * Turns a ShortContentDetailModel into JSON with the application's shared Gson instance. It then
 * hands the string to ImageSaveHelper.savePostDetail with the default MMKV instance, from a
 * suspend function run inside a coroutine.
 */
package com.mi.global.bbslib.postdetail.adapter

import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.extentions.ImageSaveHelper
import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel
import com.tencent.mmkv.MMKV

class SaveShortContentTask(
    private val model: ShortContentDetailModel
) {

    // Stores the model as JSON in MMKV
    suspend fun run() {
        val mmkv = MMKV.defaultMMKV()
        ImageSaveHelper.savePostDetail(mmkv, CommonBaseApplication.gson.toJson(model))
    }
}
