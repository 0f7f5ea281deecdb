/*
 * Saves the image at url off the main thread, then reports the outcome in a toast. The save runs
 * on Dispatchers.IO with the application context, and only its resulting Uri crosses back to
 * Dispatchers.Main for ShowSaveResultToastLambda.
 */
package com.mi.global.bbslib.commonbiz.extentions

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveImageWithTipLambda(
    private val activity: AppCompatActivity,
    private val url: String,
    private val savedFileName: String?,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // 切换到IO线程执行耗时操作
        val fileUri = withContext(Dispatchers.IO) {
            SaveImageToDownloadLambda(
                activity.applicationContext,
                url,
                savedFileName!!
            ).invoke(this)
        }
        // 切回主线程更新UI
        withContext(Dispatchers.Main) {
            ShowSaveResultToastLambda(fileUri, activity).invoke(this)
        }
    }
}
