/*
 * Routes links received at splash time. Type 0 and any value other than 1 parse the link once,
 * save its locale, open the main page with the link as pushUrl and finish the splash activity;
 * type 0 also logs the link. Type 1 saves the locale and starts the startup flow with the url.
 */
package com.mi.global.bbslib.headlines.ui

import com.mi.global.bbslib.commonbiz.utils.LogUtil
import parser.QueryParser

class SplashNavigationCallback(private val activity: SplashActivity, private val type: Int) : Function2<String?, String?, Unit> {
    override fun invoke(url: String?, locale: String?) {
        when (type) {
            0 -> {
                // Once the first call sets isDeepLinkPending, later calls on the same activity
                // skip QueryParser.parse but still save the locale and navigate.
                if (!activity.isDeepLinkPending) {
                    activity.isDeepLinkPending = true
                    QueryParser.parse(url.orEmpty())
                }
                SplashActivity.saveLinkLocale(url, locale)
                // A null url is passed on as an empty pushUrl.
                activity.buildPostcard("/app/mainPage").withString("pushUrl", url.orEmpty()).navigation()
                LogUtil.d(activity.tag, "Dynamic link is $url")
                activity.finish()
            }
            1 -> {
                // A null url does nothing here, not even saving the locale.
                if (url != null) {
                    SplashActivity.saveLinkLocale(url, locale)
                    activity.launchStartupWithUrl(url)
                }
            }
            else -> {
                if (!activity.isDeepLinkPending) {
                    activity.isDeepLinkPending = true
                    QueryParser.parse(url.orEmpty())
                }
                SplashActivity.saveLinkLocale(url, locale)
                activity.buildPostcard("/app/mainPage").withString("pushUrl", url.orEmpty()).navigation()
                activity.finish()
            }
        }
    }
}
