package com.mi.global.bbslib.commonbiz.extentions

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.coroutineScope

/**
 * Saves the cached image of [url] to Downloads as [fileName] (extension from its bytes) and shows
 * the result in a toast, as the image viewer's save action does.
 */
suspend fun AppCompatActivity.saveImageFromCacheToDownLoad(url: String, fileName: String) {
    coroutineScope { SaveImageWithTipLambda(this@saveImageFromCacheToDownLoad, url, fileName)(this) }
}
