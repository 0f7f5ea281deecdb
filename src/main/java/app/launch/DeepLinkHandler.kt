package app.launch

import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.headlines.ui.SplashActivity

object DeepLinkHandler {
    val baseUrl: String =
        if (CommonBaseApplication.TEST) "https://community-test.example" else "https://community.example"

    val baseHost: String =
        if (CommonBaseApplication.TEST) "community-test.example" else "community.example"

    fun handleDynamicLink(
        activity: SplashActivity,
        originUrl: String,
        callback: ((Any?, Any?) -> Unit),
    ) {
        // The prefix match ignores case; other URLs skip link resolution and go straight to the
        // callback with a null reason.
        if (originUrl.startsWith(baseUrl, true)) {
            // The resolved link and its extra go to the callback as they come; a failure passes
            // no link and its reason.
            activity.parseDynamicLink(
                originUrl,
                callback,
                { reason -> callback.invoke(null, reason) },
            )
        } else {
            callback.invoke(originUrl, null)
        }
    }
}
