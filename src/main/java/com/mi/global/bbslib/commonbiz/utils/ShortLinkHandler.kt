/*
 * Serves as the callback for short-link resolution: it keeps the short link and the opening
 * settings. When invoked with the resolved origin link, it logs both links and hands the origin
 * link to LinkManager.openLinkWithSettings with those same settings.
 */
package com.mi.global.bbslib.commonbiz.utils

import android.content.Context
import com.mi.global.bbslib.commonbiz.model.LinkJumpSettingInfo
import com.mi.global.bbslib.commonbiz.utils.LogUtil

/** Opens the origin link once a short link has been resolved. */
class ShortLinkHandler(
    @JvmField val shortLink: String,
    @JvmField val context: Context,
    @JvmField val candidates: ArrayList<LinkJumpSettingInfo.JumpLinkInfo>?,
    @JvmField val currentPage: String,
    @JvmField val callback: () -> String?
) : (String) -> Unit {

    override fun invoke(originLink: String) {
        LogUtil.d("LinkManager", "Short link is $shortLink,\n Origin link is $originLink")
        LinkManager.openLinkWithSettings(originLink, context, candidates, currentPage, callback)
    }
}
