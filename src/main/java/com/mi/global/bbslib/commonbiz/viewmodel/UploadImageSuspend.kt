/*
 * Uploads a local image in three IO steps, run one after another: fetch an upload config, run
 * UploadImage with it, then call repo.network.uploadImage. The config model is what gets posted to
 * statusLiveData, and on full success it carries the first uploaded image's URL in video_cover.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import android.content.Context
import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonbiz.model.ImagesUploadModel
import com.mi.global.bbslib.commonbiz.model.VideoUploadResultModel
import com.mi.global.bbslib.commonbiz.network.repos.UploadImage
import com.mi.global.bbslib.commonbiz.network.repos.uploadImage
import com.mi.global.bbslib.commonbiz.network.repos.VideoUploadConfigCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun MediaQueryViewModel.uploadImageSuspend(model: ImageModel, context: Context) {
    val videoUploadConfigModel = withContext(
        Dispatchers.IO) {
        VideoUploadConfigCoroutine(
            this@uploadImageSuspend.repo
        )(this)
    }

    val uploadImageModel = File(model.path)
    // A nonzero code, missing data or a missing file at model.path stops here, posting the config
    // model so observers see its code.
    if (videoUploadConfigModel.code != 0 || videoUploadConfigModel.data == null || !uploadImageModel.exists()) {
        this.statusLiveData.value = videoUploadConfigModel
    } else {
        val videoUploadResultModel = withContext(
            Dispatchers.IO) {
            UploadImage(
                model,
                videoUploadConfigModel,
                this@uploadImageSuspend.repo
            )()
        } as VideoUploadResultModel?
        if (videoUploadResultModel != null) {
            // Runs only when UploadImage returned a non-null result; otherwise nothing is posted.
            val imagesUploadModel = withContext(
                Dispatchers.IO) {
                this@uploadImageSuspend.repo.network.uploadImage(
                    model,
                    context
                )
            } as ImagesUploadModel?
            val imageListInfo = imagesUploadModel?.data
            // If this second upload yields no model, no data, or an empty image list, nothing is
            // posted either.
            if (imageListInfo != null && !imageListInfo.image_list.isNullOrEmpty()) {
                // the first uploaded image becomes the video cover
                videoUploadConfigModel.data?.video_cover = imagesUploadModel?.data?.image_list?.get(0)?.url
                statusLiveData.value = videoUploadConfigModel
            }
        }
    }
}
