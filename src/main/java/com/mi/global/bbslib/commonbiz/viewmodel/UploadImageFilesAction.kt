/*
 * Runs parseImageFile on the file, then uploads its output, both on the IO dispatcher, and posts
 * the upload result to repliesErrorData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.UploadBgImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal suspend fun DiscoverViewModel2.uploadImageFilesAction(imageFile: File) {
    val first = withContext(Dispatchers.IO) {
        parseImageFile(imageFile) }
    // The upload starts only after parsing returns.
    repliesErrorData.setValue(  withContext(Dispatchers.IO) {
        repo.UploadBgImage(first) })
}
