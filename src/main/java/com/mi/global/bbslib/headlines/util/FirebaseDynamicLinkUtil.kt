package com.mi.global.bbslib.headlines.util

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.commonbiz.utils.ScanFailureListener

/**
 * Resolves the dynamic link that opened the activity: a resolved link opens the main page with it
 * as pushUrl and is handed to [callback]; a failure hands "" to [callback].
 */
object FirebaseDynamicLinkUtil {

    fun getDynamicLinkFilter(activity: CommonBaseActivity, callback: (Any) -> Unit) {
        FirebaseDynamicLinks.getInstance().getDynamicLink(activity.intent)
            .addOnSuccessListener(activity) { linkData ->
                val link = linkData?.link?.toString().orEmpty()
                LogUtil.d("FirebaseDynamicLinkUtil", "getDynamicLinkFilter monitorDynamicLink：onSuccess：$link")
                activity.buildPostcard("/app/mainPage")
                    .withString("pushUrl", link)
                    .navigation()
                callback(link)
            }
            .addOnFailureListener(activity, ScanFailureListener(2, callback))
    }
}
