package com.mi.global.bbslib.commonbiz.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshListJob(private val owner: ImageViewModel) {

    suspend operator fun invoke() {
        // The images are cleared first, so a reader during the load sees an empty list, never
        // stale and new entries mixed.
        owner.images.clear()
        val images = withContext(Dispatchers.IO) { owner.loadImages() }
        owner.images.addAll(images)
        // Folders are built from the same images just added, not by re-reading owner.images.
        owner.folderList.value = withContext(Dispatchers.IO) { BuildImageFoldersBlock(images, owner).invoke() }
    }

}
