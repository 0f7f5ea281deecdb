/*
 * Lists the device's videos and uploads a picked one. queryTransSuspend reads the external media
 * store on the IO dispatcher, newest first, and publishes the list through videoList. uploadVideo
 * runs two steps in order. It first posts the file's name and size to get an upload config. Only
 * if that answer has code 0, data and a non-empty post_url does it send the file as a multipart
 * form with the returned token to that URL. The outcome lands in videoUploadResult as the config
 * on success or null on any failure, with a toast when the activity is a CommonBaseActivity.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonbiz.network.repos.LinkPreviewRepoHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.app.Activity
import com.mi.global.bbslib.commonbiz.model.VideoUploadConfigModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonbiz.utils.MediaUploadUtils
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.File

class MediaQueryViewModel(application: Application, val repo: LinkPreviewRepoHolder) :
    BaseViewModel2(application) {
    companion object {
        /**
         * Column order matters, because queryTransSuspend reads DATA, DISPLAY_NAME and DATE_ADDED
         * by index 0, 1 and 2. Inserting a column before them would shift what each ImageModel
         * gets.
         */
        val MEDIA_PROJECTION = arrayOf(
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.DATE_ADDED,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns._ID,
            MediaStore.Files.FileColumns.PARENT
        )
    }
    /** The media store of the device (pictures and videos). */
    val basisRepo by lazy { MediaStoreRepository(application) }

    val resultLiveData = MutableLiveData<Any>()

    val statusLiveData = MutableLiveData<Any>()

    val items = arrayListOf<Any>()

    /**
     * The device's videos, newest first, as the video selector shows them.
     */
    val videoList = MutableLiveData<List<ImageModel>>()

    /**
     * Reads the videos of the external media store off the main thread and posts them to videoList.
     */
    fun queryTransSuspend() {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so the cursor work is wrapped in
            // withContext, and the list is assigned to value only after it returns.
            videoList.value = withContext(Dispatchers.IO) {
                val videos = ArrayList<ImageModel>()
                // The selection keeps only rows whose media type equals the video type. A null
                // cursor skips the loop and yields an empty list, and use closes the cursor once
                // reading ends.
                getApplication<Application>().contentResolver.query(
                    MediaStore.Files.getContentUri("external"),
                    MEDIA_PROJECTION,
                    MediaStore.Files.FileColumns.MEDIA_TYPE + "=?",
                    arrayOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString()),
                    MediaStore.MediaColumns.DATE_ADDED + " DESC"
                )?.use { cursor ->
                    while (cursor.moveToNext()) {
                        // A null path or name becomes an empty string. The other projected columns
                        // (type, size, id, parent) are not read here.
                        videos.add(
                            ImageModel(
                                path = cursor.getString(0) ?: "",
                                name = cursor.getString(1) ?: "",
                                ts = cursor.getLong(2),
                                isVideo = true,
                                // A device's video is still to be uploaded (an edited post's has its address).
                                isUploadAVideo = true
                            )
                        )
                    }
                }
                videos
            }
        }
    }

    /** The upload configuration of a video sent by uploadVideo, once its file is stored (view url, cover). */
    val videoUploadResult = MutableLiveData<VideoUploadConfigModel?>()

    /**
     * Asks the server where to store the picked video (video/upload), then sends the file there
     * with the token it gave. A failed step shows the upload error on the activity.
     */
    fun uploadVideo(model: ImageModel, activity: Activity) {
        // The File is built before launching. If the path does not exist, file.length() gives 0,
        // and that size is sent in the config request.
        val file = File(model.path)
        viewModelScope.launch {
            // Any exception in the config request becomes a null config and is handled as a failed
            // first step below.
            val config = try {
                withContext(Dispatchers.IO) {
                    val body = JSONObject().put("name", file.name).put("size", file.length()).toString()
                        .toRequestBody(MediaTypes.jsonMediaType)
                    ApiServices.awaitCall(ApiServices.getCommonApiService2().uploadVideoConfig(body, UserCache.getCsrfToken()))
                }
            } catch (e: Exception) {
                null
            }
            val data = config?.data
            // The first step counts as failed on a null answer, a code other than 0, missing data
            // or an empty post_url. The config, possibly null, is passed to the toast helper.
            if (config == null || config.code != 0 || data == null || data.post_url.isEmpty()) {
                (activity as? CommonBaseActivity)?.let { MediaUploadUtils.toastVideoUploadError(it, config) }
                videoUploadResult.value = null
                return@launch
            }
            // The second step posts a form with the fields token and file to post_url. stored is
            // true only for a 2xx response, and any exception counts as false.
            val stored = try {
                withContext(Dispatchers.IO) {
                    val form = MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("token", data.token)
                        .addFormDataPart("file", file.name, file.asRequestBody("video/*".toMediaTypeOrNull()))
                        .build()
                    // A new OkHttpClient is made for each upload, and the call blocks on the IO
                    // thread; use closes the response.
                    OkHttpClient().newCall(Request.Builder().url(data.post_url).post(form).build()).execute()
                        .use { it.isSuccessful }
                }
            } catch (e: Exception) {
                false
            }
            if (!stored) {
                (activity as? CommonBaseActivity)?.let { MediaUploadUtils.toastVideoUploadError(it, config) }
            }
            // Each finished call sets videoUploadResult once: the first step's config when the
            // file was stored, or null otherwise.
            videoUploadResult.value = if (stored) config else null
        }
    }
}
