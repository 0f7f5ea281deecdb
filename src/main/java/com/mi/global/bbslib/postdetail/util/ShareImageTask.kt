/*
 * Saves the image at imgUrl to a shareable URI, then hands that URI to a ShareIntentLauncher on
 * the main thread. The save itself runs on whatever dispatcher calls run.
 */
package com.mi.global.bbslib.postdetail.util

import android.content.Context
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShareImageTask(
    private val imgUrl: String,
    private val appContext: Context?,
    private val activity: CommonBaseActivity,
    private val shareCallBack: PostStateCallback?,
    private val context: Context,
    private val packageName: String,
    private val description: String
) {
    suspend fun run() {
        // appContext must be non-null here, because the !! throws otherwise.
        val imageUri = ShareUtils.saveImageToUri(imgUrl, appContext!!)
        val shareIntentLauncher = ShareIntentLauncher(activity, imageUri, shareCallBack, context, packageName, description)
        withContext(Dispatchers.Main) {
            shareIntentLauncher.launch()
        }
    }
}
