package com.mi.global.bbslib.commonbiz.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshListJob(private val owner: ImageViewModel) {

    suspend operator fun invoke() {
        // The folders are cleared first, so a reader during the load sees an empty list, never
        // stale and new entries mixed.
        owner.folders.clear()
        val images = withContext(Dispatchers.IO) { MediaImageLoadContinuation(owner)() }
        owner.folders.addAll(images)
        // Folders are built from the same images just added, not by re-reading owner.folders.
        owner.foldersLive.value = withContext(Dispatchers.IO) { BuildImageFoldersBlock(images, owner)() }
    }

}
