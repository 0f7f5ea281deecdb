/*
 * download builds one DownloadManager request per call, saved under a file name URLUtil guesses
 * from the URL, Content-Disposition and MIME type. The completion receiver is kept on the
 * fragment, so one registration serves that fragment's later downloads; this class only creates
 * and registers it.
 */
package com.mi.global.shop.web

import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.webkit.URLUtil

/**
 * Downloads that a shop page starts go to the system download manager, into Downloads; the
 * fragment's receiver, registered with the first download, tells the user when one ends.
 */
class WebDownloadManager(private val fragment: WebFragment) {

    fun download(url: String, contentDisposition: String?, mimetype: String?) {
        // With no activity attached there is nothing to register on or to get the service from, so
        // the download is dropped silently.
        val activity = fragment.activity ?: return
        val fileName = URLUtil.guessFileName(url, contentDisposition, mimetype)
        val request = DownloadManager.Request(Uri.parse(url))
        request.setMimeType(mimetype)
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        if (fragment.downloadReceiver == null) {
            val receiver = fragment.DownloadManagerReceiver()
            val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            if (Build.VERSION.SDK_INT >= 33) {
                // From API 33 the flags overload is used, registering the receiver as exported.
                activity.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
            } else {
                activity.registerReceiver(receiver, filter)
            }
            fragment.downloadReceiver = receiver
        }
        (activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    }
}
