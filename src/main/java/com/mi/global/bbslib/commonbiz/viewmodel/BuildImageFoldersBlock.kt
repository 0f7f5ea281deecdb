/*
 * Groups a list of images into folders for a picker. One combined entry holding every image comes
 * first, then one entry per parent directory. Each path is checked on disk. An image whose file is
 * missing, or whose parent can't be read, is left out of the per-directory entries but stays in
 * the combined one.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.commonbiz.model.ImageFolderModel
import com.mi.global.bbslib.commonbiz.model.ImageModel
import java.io.File
import java.util.HashMap

class BuildImageFoldersBlock(private val imageDataList: ArrayList<ImageModel>, private val viewModel: ImageViewModel) {
    suspend fun invoke(): ArrayList<ImageFolderModel> {
        // Works on a copy, so changes to the folder lists never touch the list passed to the
        // constructor.
        val imageDataList = imageDataList.toMutableList()
        val resultList = mutableListOf<ImageFolderModel>()

        val imageFolderModel = ImageFolderModel().apply {
            this.folderName = "ALL FOLD"
            if (viewModel.images.isNotEmpty()) {
                this.folderCoverImg = imageDataList[0].path
            }
            this.images = imageDataList
        }
        resultList.add(imageFolderModel)

        // Keyed by the bare directory name, so two directories with the same name in different
        // places merge into one entry. Because it is a HashMap, the folder entries after the
        // combined one come in no set order.
        val tmpFolderMap = HashMap<String, ImageFolderModel>()

        if (imageDataList.isNotEmpty()) {
            for (imageModel in imageDataList) {
                // Name of the folder that directly contains the image, or null if unavailable
                val parentFolderName = try {
                    val file = File(imageModel.path)
                    if (file.exists()) file.parentFile?.name else null
                } catch (e: Exception) {
                    LogUtil.e("getImageParentFolderName", e.message)
                    null
                }
                if (parentFolderName == null) {
                    continue
                }

                val existingImageFolderModel = tmpFolderMap[parentFolderName]
                if (existingImageFolderModel != null) {
                    existingImageFolderModel.images?.add(imageModel)
                } else {
                    val newImageFolderModel = ImageFolderModel().apply {
                        this.folderName = parentFolderName
                        // The first image met in a folder becomes its cover: a.jpg then b.jpg,
                        // both in DCIM, give DCIM the cover a.jpg.
                        this.folderCoverImg = imageModel.path
                        this.images = mutableListOf(imageModel)
                    }
                    tmpFolderMap[parentFolderName] = newImageFolderModel
                }
            }
        }

        // The combined entry stays at index 0, ahead of every per-directory entry.
        resultList.addAll(tmpFolderMap.values)

        return resultList as ArrayList<ImageFolderModel>
    }
}
