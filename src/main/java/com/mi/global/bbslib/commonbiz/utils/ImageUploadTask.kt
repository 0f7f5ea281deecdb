/*
 * Copies each picked image into the app's "postpic" cache folder, running all copies in parallel
 * on the IO dispatcher. It then collects the copied paths and adds an ImageModel for each copy to
 * imageList. Finally it hands imageList to imageViewModel.uploadImages, but only if the list is
 * not empty.
 */
package com.mi.global.bbslib.commonbiz.utils

import android.content.Context
import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonbiz.viewmodel.ImageViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import java.io.File

suspend fun CoroutineScope.ImageUploadTask(
    files: List<ImageModel>,
    imageViewModel: ImageViewModel,
    imageList: MutableList<ImageModel>,
    uploadTime: Long,
    mContext: Context,
) {
    val list = mutableListOf<Deferred<String>>()
    files.forEachIndexed { _, imageModel ->
        val file = async(Dispatchers.IO) {
            // A copy in the app's "postpic" cache folder is what gets uploaded.
            val source = File(imageModel.path)
            // Overwrite is true, so a second picked file with the same name replaces the earlier
            // copy.
            source.copyTo(File(CommonUtils.getCacheDirectory(mContext, "postpic"), source.name), true).path
        }
        list.add(file)
    }
    // Awaiting in launch order keeps imageList in the order of files, whichever copy finishes
    // first; a copy that threw rethrows here.
    list.forEach {
        val path = it.await()
        val name = File(path).name
        val image = ImageModel(path, name, 0L, false)
        imageList.add(image)
    }
    if (imageList.isNotEmpty()) {
        imageViewModel.uploadImages(imageList)
    }
}
