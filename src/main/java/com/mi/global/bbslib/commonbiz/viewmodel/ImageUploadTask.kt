/*
 * Uploads images for a theme and reports the results through the view model's loadState. The
 * images first pass through FilterImagesByPath on the IO dispatcher, and the uploads are then
 * awaited in order. If an exception occurs, results already collected are kept and the remaining
 * images are added without a response.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.ImageInfo
import com.mi.global.bbslib.commonbiz.model.UploadResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

private class ImageUploadTask(
    private val viewModel: PostPublishViewModel,
    private val images: List<ImageInfo>,
    private val token: String,
    private val themeId: Int,
) {
    suspend fun upload() {
        val bitmaps = withContext(Dispatchers.IO) {
            FilterImagesByPath(images)
        }
        val dataList = ArrayList<UploadResult>()
        try {
            dataList.clear()
            // The token is sent as key=value, with the view model's serviceTokenKey as the key.
            val tokenValue = "${viewModel.serviceTokenKey}=$token"
            // An exception from ThemeImageAsyncContinuation, or from any await below, falls
            // through to the catch block.
            val deferred = coroutineScope {
                ThemeImageAsyncContinuation(bitmaps, viewModel, themeId, tokenValue)
            }
            for (item in deferred) {
                // The cast throws if a result is not an UploadResult, and the catch handles that
                // case as well.
                dataList.add(item.await() as UploadResult)
            }
            viewModel.loadState.value = dataList
        } catch (e: Exception) {
            com.mi.global.bbslib.commonbiz.utils.LogUtil.e(
                "Upload Image", "Upload Image Error,msg is ${e.message}"
            )
            // Images without an upload result are reported with a null response
            for (bitmap in bitmaps) {
                // Matching by path keeps images that already succeeded from being added twice;
                // with three bitmaps and one result, two null entries are appended.
                if (dataList.firstOrNull { bitmap.path == it.image.path } == null) {
                    dataList.add(UploadResult(bitmap, null))
                }
            }
            viewModel.loadState.value = dataList
        }
    }
}

/**
 * Uploads the imagery awards entry's pictures under the theme [themeId] (the publish screen's
 * chosen date); the results, one per picture, arrive in [PostPublishViewModel.loadState].
 */
fun PostPublishViewModel.uploadImage(images: List<ImageInfo>, token: String, themeId: Int) {
    // ImageUploadTask is private, so this extension is how other code starts an upload.
    launch { ImageUploadTask(this, images, token, themeId).upload() }
}
