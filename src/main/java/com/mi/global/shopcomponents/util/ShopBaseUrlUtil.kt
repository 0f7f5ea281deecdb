package com.mi.global.shopcomponents.util

import android.net.Uri

/**
 * Checks on the shop's URLs.
 */
object ShopBaseUrlUtil {
    /** Whether the last path segment of url ends with suffix (e.g. ".png"); false for no url. */
    @JvmStatic
    fun checkUrlLastPath(url: String?, suffix: String): Boolean {
        if (url.isNullOrEmpty()) {
            return false
        }
        return Uri.parse(url).lastPathSegment?.endsWith(suffix, ignoreCase = true) == true
    }
}
