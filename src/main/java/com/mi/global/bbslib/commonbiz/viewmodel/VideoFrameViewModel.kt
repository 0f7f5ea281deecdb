/*
 * Provides a view model whose fetchRemoteVideoFrame asks the discover API's getLinkSeo for a video
 * URL's link data and turns it into a VideoFrameResult. That result carries the parameter's
 * position, URL and type. videoFrameFlow is a read-only view of the same MutableStateFlow as
 * videoFrameState, a map from string keys to results. videoFrameLiveData is a separate holder.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.commonbiz.model.LinkResultModel
import com.mi.global.bbslib.commonbiz.model.VideoFrameResult
import com.mi.global.bbslib.commonbiz.model.VideoParam
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.UserCache
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * 提供视频帧信息获取功能的 ViewModel
 */
class VideoFrameViewModel(val app: Application) : BaseViewModel2(app) {

    /** The application context (the local frame grab writes its file there). */
    val context: Application get() = app

    /**
     * 视频帧数据 LiveData
     */
    val videoFrameLiveData = MutableLiveData<VideoFrameResult>()

    /**
     * 视频帧信息 StateFlow
     */
    val videoFrameState: MutableStateFlow<Map<String, VideoFrameResult>> = MutableStateFlow(emptyMap())

    /**
     * 获取视频帧信息
     */
    val videoFrameFlow: StateFlow<Map<String, VideoFrameResult>> = videoFrameState

    /**
     * 远程获取视频帧
     */
    suspend fun fetchRemoteVideoFrame(param: VideoParam): VideoFrameResult {
        // Any failure of the call, including awaitCall throwing, returns a result with only
        // position, URL and type set, so this method never throws to its caller.
        return try {
            // 使用挂起扩展转换为协程
            val linkModel: LinkResultModel = ApiServices.awaitCall(
                ApiServices.getDiscoverApiService2().getLinkSeo(
                    param.videoUrl,
                    UserCache.getCsrfToken()
                )
            )
            // The image string from the link data becomes frameUri. Missing data or a missing
            // image leaves it null. A parse failure is logged and also gives null instead of
            // failing the whole result.
            val info = linkModel.data?.image
            VideoFrameResult(
                position = param.position,
                videoUrl = param.videoUrl,
                type = param.type,
                frameUri = info?.let { image ->
                    try {
                        Uri.parse(image)
                    } catch (e: Exception) {
                        LogUtil.e("toUriSafe", "toUriSafe error: ${e.message}")
                        null
                    }
                },
                title = linkModel.data?.title
            )
        } catch (e: Exception) {
            LogUtil.e("VideoFrameViewModel", "getRemoteVideoFrame error: ${e.message}")
            VideoFrameResult(position = param.position, videoUrl = param.videoUrl, type = param.type)
        }
    }
}
