package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.ImageInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

// Starts one upload per image in parallel and returns the pending results.
suspend fun CoroutineScope.ThemeImageAsyncContinuation(
    imageList: List<ImageInfo>,
    viewModel: PostPublishViewModel,
    themeId: Int,
    token: String,
): List<Deferred<Any?>> = imageList.map { imageInfo ->
    async {
        // Each upload runs in its own child coroutine, so results arrive in no fixed order but the
        // returned list keeps image order.
        viewModel.uploadImage(themeId, token, imageInfo)
    }
}
