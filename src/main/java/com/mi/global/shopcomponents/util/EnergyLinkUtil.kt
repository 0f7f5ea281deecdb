package com.mi.global.shopcomponents.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils

/**
 * Energy labels and product information sheets open outside the shop, in the browser.
 */
object EnergyLinkUtil {

    /** False when the link is empty or nothing can show it. */
    @JvmStatic
    fun openEnergyInfo(context: Context?, url: String?): Boolean {
        if (context == null || TextUtils.isEmpty(url)) {
            return false
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            false
        }
    }
}
