/*
 * Holds the state of an image picker and sends the chosen images to the server. uploadImages turns
 * local file paths into multipart form parts, passes them to the repository's uploadFiles and
 * posts the reply to uploadResult. imageFromCursor builds an ImageModel from one MediaStore row
 * and copies selection from a given list. The folder and selection fields are only declared here;
 * nothing in this class writes them.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import android.database.Cursor
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.mi.global.bbslib.commonbiz.model.ImageFolderModel
import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonbiz.model.ImagesUploadModel
import okhttp3.MediaType.Companion.toMediaType
import java.io.File
import java.net.URLEncoder
import kotlinx.coroutines.launch
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import com.mi.global.bbslib.commonbiz.network.repos.LinkPreviewRepoHolder
import com.mi.global.bbslib.commonbiz.network.repos.uploadFiles

class ImageFolderViewModel(application: Application, private val repository: LinkPreviewRepoHolder) :
    BaseViewModel(application) {
    var currentFolder = "ALL FOLD"  //当前所在的文件夹
    val selectedImages = ArrayList<ImageModel>()

    val folderList = MutableLiveData<List<ImageFolderModel>>()
    val uploadResult = MutableLiveData<ImagesUploadModel>()

    val selectedFolder = MutableLiveData<ImageFolderModel>()

    var folderImages = ArrayList<ImageModel>()

    //上传图片
    fun uploadImages(mList: List<ImageModel>?) {
        // A null or empty list returns at once, so no request runs and uploadResult keeps its last
        // value.
        if (mList.isNullOrEmpty()) {
            return
        }

        viewModelScope.launch {
            val multipartBodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)

            mList.forEach { image ->
                val template = File(image.path)
                val requestBody: RequestBody = template.asRequestBody("image/*".toMediaType())
                // All files share the one field name image[], and the file name is URL-encoded, so
                // a space in a name becomes a plus sign.
                multipartBodyBuilder.addFormDataPart("image[]", URLEncoder.encode(image.name, "UTF-8"), requestBody)
            }

            val multipartBody = multipartBodyBuilder.build()

            // Only the parts list is passed on, not the built body with its form type.
            val modelList = repository.uploadFiles(multipartBody.parts)
            // Setting value directly works because viewModelScope runs on the main dispatcher.
            uploadResult.value = modelList
        }
    }

    companion object {

        /**
         * The order matters, since imageFromCursor reads entry 0 as the path and entry 1 as the
         * display name.
         */
        val IMAGE_PROJECTION = arrayOf(
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media._ID
        )

        fun imageFromCursor(cursor: Cursor, list: ArrayList<ImageModel>): ImageModel {
            var path = ""
            var name = ""
            try {
                path = cursor.getString(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[0]))
                name = cursor.getString(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[1]))
            } catch (e: Exception) {
                // A missing column is logged, and path and name keep their starting values instead
                // of failing the row.
                LogUtil.e("cursor.getString", e.message)
            }

            val imageModel = ImageModel(path, name, 0L, false)
            // A match uses ImageModel equality; a match marks the new model selected and copies
            // the earlier entry's ts in place of 0.
            list.firstOrNull { it == imageModel }?.also {
                imageModel.selected = true
                imageModel.ts = it.ts
            }
            return imageModel
        }
    }
}
