/*
 * Casts its target and payload by kind and performs one short UI step: pushing a like-status model
 * into the web view of the imagery awards fragment (0) or of the web activity (any kind above 2),
 * starting a topic search on the search screen (1), or launching topic search from the publish
 * screen (2). The casts tie each kind to fixed target and payload types, so a mismatched pair
 * fails with a ClassCastException when run.
 */
package com.mi.global.bbslib.postdetail.ui

import com.mi.global.bbslib.postdetail.util.notifyLikeStatus
import com.mi.global.bbslib.commonbiz.model.UpdateLikeStatusModel
import com.mi.global.bbslib.commonbiz.viewmodel.searchTopics
import com.mi.global.bbslib.postdetail.view.ProgressBarWebView

class PostDetailRunnable(private val kind: Int, private val target: Any, private val payload: Any) : Runnable {
    override fun run() {
        when (this.kind) {
            0 -> {
                val fragment = target as ImageryAwardsOrWebFragment
                val model = payload as UpdateLikeStatusModel
                // binding!! throws a NullPointerException if the fragment's binding is null at the
                // time this runs.
                val webView: ProgressBarWebView = fragment.binding!!.secondView as ProgressBarWebView
                notifyLikeStatus(webView, model)
                return
            }
            1 -> {
                val activity = target as SearchTopicActivity
                val viewModel = activity.viewModel
                val key = (payload as CharSequence).toString()
                // Searching starts from two characters on
                if (key.length >= 2) {
                    // For the text "ab" the keyword becomes "ab" and searchTopics runs inside the
                    // view model's launch; for "a" neither happens.
                    viewModel.keyword = key
                    viewModel.launch { viewModel.searchTopics(key, 10, "") }
                }
                return
            }
            2 -> {
                val activity = target as ThreadPublishActivity
                val callback = payload as String
                activity.topicSearchLauncher.launch(callback)
                return
            }
            else -> {
                val activity = target as WebActivity
                val model = payload as UpdateLikeStatusModel
                val webView: ProgressBarWebView = activity.binding.webView
                notifyLikeStatus(webView, model)
                return
            }
        }
    }
}
