/*
 * Shows a short toast saying whether an image save worked, judged only by whether fileUri is null.
 * It touches the UI, so it must run on the main thread, as SaveImageWithTipLambda arranges.
 */
package com.mi.global.bbslib.commonbiz.extentions

import android.net.Uri
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.mi.global.bbslib.commonui.StringResourceIds
import kotlinx.coroutines.CoroutineScope

class ShowSaveResultToastLambda(
    private val fileUri: Uri?,
    private val activity: AppCompatActivity,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // 显示结果（主线程）
        if (fileUri != null) {
            Toast.makeText(
                activity.applicationContext, StringResourceIds.str_image_saved, Toast.LENGTH_SHORT
            ).show()
        } else {
            Toast.makeText(
                activity.applicationContext,
                StringResourceIds.str_failed_to_save,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
