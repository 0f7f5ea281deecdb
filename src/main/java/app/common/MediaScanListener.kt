/*
 * Shows a download tip toast once a media scan completes and ignores the scanned path and URI. The
 * tip text is resolved either from the application's normal resources or from resources built for
 * PriceFormatter's locale.
 */
package app.common

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.media.MediaScannerConnection
import android.net.Uri
import app.drawable.StringIds
import pricing.PriceFormatter
import widget.ToastUtils

class MediaScanListener(
    private val application: Application
) : MediaScannerConnection.OnScanCompletedListener {

    override fun onScanCompleted(path: String?, uri: Uri?) {
        val resId = StringIds.order_view_download_tips
        val context: Context = application
        // 开启自定义语言时按该语言取文案
        val text = if (PriceFormatter.useCustomLocale) {
            val locale = PriceFormatter.getLocale()
            // The copy is the one that gets the new locale, so the application's own configuration
            // keeps its locale and only the derived context's resources see the change.
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(locale)
            val resources = context.createConfigurationContext(configuration).resources
            resources.getString(resId)
        } else {
            context.resources.getString(resId)
        }
        ToastUtils.postToast(
            context,
            text
        )
    }
}
