package com.mi.global.bbslib.me.ui

import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonbiz.utils.ImageUploadTask
import imagecompress.ImagePicker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File

/**
 * Told of the compressed event image (kind 10: XfcActEditClickListener compresses images of 1 MB
 * or more first): the first result path is uploaded the way a small image is, through
 * ImageUploadTask on the main dispatcher into the screen's image view model.
 */
class ActivityCallback(val activity: XfcActEditActivity, val kind: Int) : (ImagePicker.Result) -> Unit {
    override fun invoke(result: ImagePicker.Result) {
        val path = result.data.firstOrNull() ?: return
        val images = listOf(ImageModel(path, File(path).name, 0L, false))
        val imageViewModel = activity.sharedViewModel
        val applicationContext = activity.applicationContext
        val uploadTime = System.currentTimeMillis()
        GlobalScope.launch(Dispatchers.Main) {
            ImageUploadTask(images, imageViewModel, ArrayList(), uploadTime, applicationContext)
        }
    }
}
