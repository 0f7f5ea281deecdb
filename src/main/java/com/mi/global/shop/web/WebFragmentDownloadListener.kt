/*
 * Handles a download started in the web fragment's WebView by requesting storage permission
 * through PermissionHelper. The callback it passes hands the URL, content disposition and MIME
 * type to the fragment's downloadManager.
 */
package com.mi.global.shop.web

import android.content.res.Configuration
import android.content.res.Resources
import android.webkit.DownloadListener
import androidx.fragment.app.FragmentActivity
import app.common.PermissionHelper
import pricing.PriceFormatter
import app.drawable.StringIds

class WebFragmentDownloadListener(private val webFragment: WebFragment) : DownloadListener {
    override fun onDownloadStart(url: String, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        // The fragment must be attached, because activity!! throws otherwise.
        val ctx: FragmentActivity = webFragment.activity!!
        // 存储权限提示文案
        val permissionErrorText = if (PriceFormatter.useLocaleFormat) {
            val locale = PriceFormatter.getLocale()
            val configuration = Configuration(ctx.resources.configuration)
            configuration.setLocale(locale)
            val resources: Resources = ctx.createConfigurationContext(configuration).resources
            resources.getString(StringIds.storage_permission_error)
        } else {
            ctx.resources.getString(StringIds.storage_permission_error)
        }
        // userAgent and contentLength are not forwarded, and the download starts only inside this
        // callback.
        PermissionHelper.requestStoragePermissions(ctx) {
            webFragment.downloadManager.download(url, contentDisposition, mimetype)
        }
    }
}
