/*
 * Runs as a suspend function whose coroutine scope argument is ignored. It returns a new list in
 * the input order, and an empty input gives an empty list.
 */
package com.mi.global.bbslib.postdetail.ui

import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonbiz.utils.MediaUploadUtils
import kotlinx.coroutines.CoroutineScope

/*
 * Keeps only the images whose path passes the image check.
*/
class LocalImageFilterCoroutine(private val imageList: List<ImageModel>) : suspend (CoroutineScope) -> List<ImageModel> {
    override suspend fun invoke(p1: CoroutineScope): List<ImageModel> {
        return imageList.filter {
            MediaUploadUtils.isImageFormatAllowed(it.path)
        }
    }
}
