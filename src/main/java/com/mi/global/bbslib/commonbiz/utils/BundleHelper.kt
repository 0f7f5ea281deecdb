package com.mi.global.bbslib.commonbiz.utils

import android.content.Context
import com.mi.global.bbslib.commonbiz.model.WebPageData

object BundleHelper {
    /** Opens the page in the app's web view, with the page it comes from as its source location. */
    fun jumpWebPage(context: Context, data: WebPageData) {
        CommonUtils.openWebView(0, data.url, null, data.activity)
    }
}
