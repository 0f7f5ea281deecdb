/*
 * Builds a first-frame thumbnail result for a video and merges it into videoFrameState, keyed by
 * video URL. Type 0 is read locally with MediaMetadataRetriever, saved as a JPEG and exposed
 * through a FileProvider URI. Type 1 is delegated to fetchRemoteVideoFrame, and other types get a
 * result with no URI. Local failures are logged and also produce a URI-less result, so each call
 * writes an entry.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import androidx.core.content.FileProvider
import com.mi.global.bbslib.commonbiz.model.VideoFrameResult
import com.mi.global.bbslib.commonbiz.model.VideoParam
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import kotlinx.coroutines.flow.update
import java.io.FileOutputStream
import java.util.LinkedHashMap
import com.mi.global.bbslib.commonbiz.utils.LogUtil

private class LocalVideoFrameLoader(
    private val viewModel: VideoFrameViewModel,
    private val video: VideoParam,
) {
    suspend fun load() {
        val localResult: VideoFrameResult = if (video.type == 0) {
            val baseContext = viewModel.context
            val retriever = MediaMetadataRetriever()
            try {
                // emptyMap passes no request headers with the URL.
                retriever.setDataSource(video.videoUrl, emptyMap())
                // OPTION_CLOSEST_SYNC takes the sync frame nearest time 0 rather than decoding an
                // exact frame.
                val bitmap = retriever.getFrameAtTime(0L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                // A missing frame is not an error; the result simply carries no URI.
                if (bitmap == null) {
                    VideoFrameResult(video.position, video.videoUrl, video.type)
                } else {
                    val context = baseContext.applicationContext
                    val tempFile = CommonUtils.getVideoFrameFile(context, video.videoUrl)
                    // use closes the stream even if compress throws; 90 is the JPEG quality on a 0
                    // to 100 scale.
                    FileOutputStream(tempFile).use { outputStream ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
                    }
                    // If the file was not created, the URI is null rather than pointing at a
                    // missing file.
                    val imUri = if (tempFile.exists()) {
                        // The authority must match a provider declared in the manifest; otherwise
                        // getUriForFile throws and the catch returns a URI-less result.
                        FileProvider.getUriForFile(
                            context, "com.mi.global.bbs.fileprovider", tempFile
                        )
                    } else null
                    VideoFrameResult(video.position, video.videoUrl, video.type, imUri)
                }
            } catch (e: Exception) {
                com.mi.global.bbslib.commonbiz.utils.LogUtil.e(
                    "VideoFrameViewModel", "getLocalVideoFrame error: ${e.message}"
                )
                VideoFrameResult(video.position, video.videoUrl, video.type)
            } finally {
                // Release is guarded separately so that a failure there cannot replace the result
                // computed above.
                try {
                    retriever.release()
                } catch (e: Exception) {
                    LogUtil.e("VideoFrameViewModel", "MediaMetadataRetriever release error: " + e.message)
                }
            }
        } else if (video.type == 1) {
            viewModel.fetchRemoteVideoFrame(video)
        } else {
            VideoFrameResult(video.position, video.videoUrl, video.type)
        }
        // update may rerun the lambda if another writer changed the state in the meantime, so the
        // lambda must stay free of side effects.
        viewModel.videoFrameState.update {
            // A new map is built instead of mutating the old one, so the flow sees a new value; a
            // repeated URL overwrites its entry in place.
            if (it.isEmpty()) mapOf(video.videoUrl to localResult)
            else LinkedHashMap(it).also { map -> map[video.videoUrl] = localResult }
        }
    }
}
