package com.mi.global.bbslib.commonbiz.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Loads the short content detail, feature posts and comment list for one article id together.
 */
class ParallelLoadLambda(
    private val viewModel: ShortContentDetailViewModel,
    private val aid: Long
) : suspend (CoroutineScope) -> Triple<Any?, Any?, Any?> {
    // Starts the three loads in parallel on the IO dispatcher and waits for all of them in order.
    override suspend fun invoke(scope: CoroutineScope): Triple<Any?, Any?, Any?> {
        val first = scope.async(Dispatchers.IO, block = { viewModel.loadShortContentDetail(aid) })
        val second = scope.async(Dispatchers.IO, block = { FetchFeaturePostsJob(viewModel)() })
        val third = scope.async(Dispatchers.IO, block = { viewModel.loadCommentList(aid) })
        // Awaiting in order still lets all three run at once; the first failure is thrown here.
        return Triple(first.await(), second.await(), third.await())
    }
}
