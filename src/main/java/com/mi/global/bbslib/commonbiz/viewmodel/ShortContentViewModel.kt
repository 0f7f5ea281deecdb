/*
 * Holds the state of one short content post: its text fields, status, ids, like and collect flags,
 * pin parameters and the loaded detail model.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel
import com.mi.global.bbslib.commonbiz.model.param.PinParam

class ShortContentViewModel(app: Application) : BaseViewModel2(app) {
    var author: String = ""
    var tag: String = ""
    var contentId: String = ""
    var title: String = ""
    var content: String = ""
    @JvmField
    var status = 0
    @JvmField
    var aid: Long = 0
    @JvmField
    var isLiked = false//是否喜欢或不喜欢
    @JvmField
    var isCollected = false//是否收藏
    var timestamp: Long = 0
    var pinParam: PinParam? = null
    var contentDetail: ShortContentDetailModel? = null
    var source: String = ""


    /**
     * Reads the aid of the loaded detail, not the aid field; it is 0 until a detail with data and
     * an aid is set.
     */
    fun currentAid(): Long {
        return contentDetail?.data?.aid ?: 0L
    }
}
