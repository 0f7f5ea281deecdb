package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import android.database.Cursor
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.commonbiz.model.ImageFolderModel
import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonbiz.model.ImagesUploadModel
import com.mi.global.bbslib.commonbiz.network.repos.LinkPreviewRepoHolder
import com.mi.global.bbslib.commonbiz.network.repos.uploadFiles
import okhttp3.MediaType.Companion.toMediaType
import java.io.File
import java.net.URLEncoder
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import com.mi.global.bbslib.commonbiz.model.XfcManagementListModel
import com.mi.global.bbslib.commonbiz.network.repos.xfcManagementCoroutine

class ImageViewModel(application: Application, val repo: LinkPreviewRepoHolder) :
    BaseViewModel2(application) {

    companion object {
        /**
         * buildImageModel reads DATA and DISPLAY_NAME by their positions 0 and 1, so reordering
         * this array breaks it.
         */
        val IMAGE_PROJECTION = arrayOf(
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.ImageColumns.SIZE,
            MediaStore.Images.ImageColumns._ID
        )

        val IMAGE_MIME_TYPES = arrayOf("image/jpeg", "image/jpg", "image/gif", "image/png", "image/webp")

        /**
         * Never throws on a bad column. Path and name fall back to empty strings and a model is
         * still returned.
         */
        fun buildImageModel(cursor: Cursor, selectedImages: ArrayList<ImageModel>): ImageModel {
            var path: String? = ""
            var name: String? = ""
            try {
                val pathIndex = cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[0])
                val nameIndex = cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[1])
                path = cursor.getString(pathIndex)
                name = cursor.getString(nameIndex)
            } catch (e: Exception) {
                LogUtil.d("cursor.getString", e.message)
            }
            val imageModel = ImageModel(path.orEmpty(), name.orEmpty(), 0L, false)
            // Copies the selection flag and ts from the first equal entry, so a reloaded page
            // keeps earlier picks.
            selectedImages.firstOrNull { it == imageModel }?.also {
                imageModel.selected = true
                imageModel.ts = it.ts
            }
            return imageModel
        }
    }

    var pageNo: Int = 0
    var pageSize: Int = 0

    val images: ArrayList<ImageModel> = arrayListOf()
    val imagesLiveData = MutableLiveData<ArrayList<ImageModel>>()
    val selectedLiveData = MutableLiveData<ArrayList<ImageModel>>()
    val uploadLiveData = MutableLiveData<ArrayList<ImageModel>>()
    val errorLiveData = MutableLiveData<ArrayList<ImageModel>>()

    val selectedImages: ArrayList<ImageModel> = arrayListOf()

    /** The phone's images, newest first: the selector grid's items. */
    val items: ArrayList<ImageModel> get() = images

    /** The folders the images are in; the first one ("ALL FOLD") holds all of them. */
    val folderList = MutableLiveData<List<ImageFolderModel>>()

    /** The folder whose images the grid shows. */
    val viewStateFolderSelect = MutableLiveData<ImageFolderModel>()

    /** The grid position whose selection changed. */
    val viewStateSelectChanged = MutableLiveData<Int>()

    /** The preview's picked position, as the preview's choose button sets it (viewStateSelectChanged). */
    val selectedPosition: MutableLiveData<Int> get() = viewStateSelectChanged

    /** The images the preview pages through (images). */
    val imageList: List<ImageModel> get() = images

    /** How many images may be picked (maxCount). */
    val maxSelectCount: Int get() = maxCount

    /** Told the grid position the preview picked; the preview closes on it. */
    val guestId = MutableLiveData<Int>()

    var maxCount = 9

    var currentPosition = 0

    val uploadResult = MutableLiveData<ImagesUploadModel>()

    /** The upload answer under the name ImageUploadCoroutine posts it by. */
    val uploadData: MutableLiveData<ImagesUploadModel> get() = uploadResult

    /** The upload answer as the help list observes it (the pictures of a comment). */
    val showAsk: MutableLiveData<ImagesUploadModel> get() = uploadResult

    /** The clubs the user manages (the activity edit screen's sync list redraws when they come). */
    val cachedList = MutableLiveData<XfcManagementListModel>()

    /** Loads the clubs the user manages into cachedList. */
    fun getCachedXfcList() {
        launch { cachedList.value = xfcManagementCoroutine() }
    }

    //上传图片
    fun uploadImages(mList: List<ImageModel>?, uploadTime: Long = 0L) {
        // Null or empty input sends no request and leaves uploadResult unchanged.
        if (mList.isNullOrEmpty()) {
            return
        }

        viewModelScope.launch {
            val multipartBodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)

            mList.forEach { image ->
                val template = File(image.path)
                val requestBody: RequestBody = template.asRequestBody("image/*".toMediaType())
                // Every file goes under the same "image[]" field; the display name is URL-encoded
                // as UTF-8 so non-ASCII names fit in the part header.
                multipartBodyBuilder.addFormDataPart("image[]", URLEncoder.encode(image.name, "UTF-8"), requestBody)
            }

            val multipartBody = multipartBodyBuilder.build()

            uploadResult.value = repo.uploadFiles(multipartBody.parts).also { it?.uploadTime = uploadTime }
        }
    }

    /**
     * Uploads one picture (the welcome screen's avatar); the answer goes to uploadResult like
     * uploadImages'. Guess: [type] names what the picture is for ("forum"); the upload call takes
     * no such field, so it is not sent. A null or empty path sends nothing.
     */
    fun uploadImage(path: String?, type: String) {
        if (path.isNullOrEmpty()) return
        uploadImages(listOf(ImageModel(path, File(path).name)))
    }

    /** The upload answer as the feedback screen observes it. */
    val shareImageLiveData: MutableLiveData<ImagesUploadModel> get() = uploadResult

    /**
     * Uploads the pictures of [images] that are still local files (localPath of an existing file);
     * the answer goes to uploadResult like uploadImages'. With none to upload, uploadResult is told
     * at once of the pictures already on the server, so the caller goes on with them.
     */
    fun uploadImage(images: List<ImagesUploadModel.Data.Image>) {
        val local = images.mapNotNull { it.localPath }.filter { File(it).isFile }
        if (local.isEmpty()) {
            uploadResult.value = ImagesUploadModel(data = ImagesUploadModel.Data(images.filter { it.localPath == null }))
            return
        }
        uploadImages(local.map { ImageModel(it, File(it).name) })
    }

    /** Images picked before the selector opened; they show as selected once the images load. */
    fun submitPreSelectItems(items: List<ImageModel>) = markSelected(items)

    /** The publish screen's chosen images become the selection (as a picker's preselection does). */
    fun setImages(items: List<ImageModel>) = markSelected(items)

    /** The preview's choose button: the image at the position is picked (or unpicked) in the grid. */
    fun saveImage(position: Int) {
        viewStateSelectChanged.value = position
        guestId.value = position
    }

    /** Loads the phone's images and their folders (into folderList). */
    fun loadPicAndFolderJob() {
        viewModelScope.launch { RefreshListJob(this@ImageViewModel)() }
    }

    /**
     * A null or empty list leaves the current selection untouched rather than clearing it.
     */
    fun markSelected(selected: List<ImageModel>?) {
        if(!selected.isNullOrEmpty()) {
            // viewModelScope runs on the main thread, which LiveData.value assignment requires.
            viewModelScope.launch {
                selectedImages.clear()
                selectedImages.addAll(selected)
                // Publishes the shared list itself, so later changes to selectedImages show
                // through to observers.
                selectedLiveData.value = selectedImages
            }
        }
    }

}
