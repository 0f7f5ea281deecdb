package com.mi.global.bbslib.commonbiz.utils

import android.app.Activity
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity

/**
 * Opens a web page in the app's web screen with the title string titleId, the current page as
 * its source (CommonUtils.openWebView).
 */
fun Activity.startWebActivity(url: String?, titleId: Int) {
    CommonUtils.openWebView(0, url ?: "", getString(titleId), (this as? CommonBaseActivity)?.getCurrentPage() ?: "")
}
