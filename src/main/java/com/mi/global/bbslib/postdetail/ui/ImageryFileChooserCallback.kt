/*
 * Answers a web file chooser on the fragment with content URIs for the picked images, or reloads
 * the fragment's home page, depending on the type code. Type 0 takes a list of images, type 1 a
 * single image, and any other type a path string. After a successful answer the fragment's
 * filePathCallback field is set to null. Cases that leave no usable file call
 * clearFilePathCallback instead.
 */
package com.mi.global.bbslib.postdetail.ui

import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.postdetail.view.ProgressBarWebView
import java.io.File

class ImageryFileChooserCallback(private val fragment: ImageryAwardsOrWebFragment, private val type: Int) :
    Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val values = p1 as List<ImageModel>

                // An empty pick list goes straight to clearFilePathCallback without any file
                // checks.
                if (values.isEmpty()) {
                    fragment.clearFilePathCallback()
                } else {
                    val uris = mutableListOf<Uri>()
                    
                    for (value in values) {
                        val file = File(value.path)
                        val context = fragment.requireContext()
                        // A file that no longer exists yields null and is dropped. For example,
                        // three picks with one deleted file deliver two URIs.
                        val uri = if (file.exists()) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                FileProvider.getUriForFile(
                                    context,
                                    "com.mi.global.bbs.fileprovider",
                                    file
                                )
                            } else {
                                Uri.fromFile(file)
                            }
                        } else {
                            null
                        }
                        if (uri != null) {
                            uris.add(uri)
                        }
                    }
                    
                    // If every picked file was missing, the chooser is cleared rather than handed
                    // an empty array.
                    if (uris.isNotEmpty()) {
                        fragment.filePathCallback?.onReceiveValue(uris.toTypedArray())
                        fragment.filePathCallback = null
                    } else {
                        fragment.clearFilePathCallback()
                    }
                }
            }

            1 -> {
                val value = p1 as ImageModel
                val file = File(value.path)
                val context = fragment.requireContext()
                val uri = if (file.exists()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        FileProvider.getUriForFile(
                            context,
                            "com.mi.global.bbs.fileprovider",
                            file
                        )
                    } else {
                        Uri.fromFile(file)
                    }
                } else {
                    null
                }
                if (uri != null) {
                    fragment.filePathCallback?.onReceiveValue(arrayOf(uri))
                    fragment.filePathCallback = null
                } else {
                    fragment.clearFilePathCallback()
                }
            }

            else -> {
                val path = p1 as String
                // Only this exact path triggers a reload. Login cookies and the service token are
                // synced before loadUrl, and a null result from appendQueryParams skips loading.
                if (path == "home_imageryawards") {
                    CommonUtils.syncLoginCookies(fragment.requireContext())
                    fragment.syncServiceToken()
                    val targetUrl = fragment.appendQueryParams(fragment.homeUrl)
                    targetUrl?.let { url ->
                        (fragment.binding!!.secondView as ProgressBarWebView).loadUrl(url)
                    }
                }
            }
        }
    }
}
