/*
 * Pin result for one aid: the isTop flag, an optional PinData list, and expiry strings defaulting
 * to empty.
 */
package com.mi.global.bbslib.commonbiz.model.param

import com.mi.global.bbslib.commonbiz.model.PinData

data class PinResultData(
    val aid: Long,
    val isTop: Boolean,
    val pinListData: List<PinData>?,
    val topExpireTime: String? = "",
    val forumExpireTime: String? = ""
)
