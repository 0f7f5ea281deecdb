/*
 * Collects video frame updates while suspended, redrawing the whole post list on every emission.
 */
package com.mi.global.bbslib.postdetail.ui

suspend fun PostDetailVideoFrameCollector(postDetailActivity: PostDetailActivity): Unit {
    val vm = postDetailActivity.videoFrameViewModel
    vm.videoFrameFlow.collect { postDetailActivity.getPostAdapter().notifyDataSetChanged() }
}
