package com.mi.global.bbslib.postdetail.ui

import com.google.android.gms.internal.mlkit_code_scanner.r7_2
import com.mi.global.bbslib.commonbiz.model.UpdateLikeStatusModel
import com.mi.global.bbslib.commonbiz.viewmodel.TopicSearchContinuation
import com.mi.global.bbslib.postdetail.view.ProgressBarWebView

/**
 * kind selects the branch and decides which types target and payload are cast to; a wrong pairing
 * throws ClassCastException.
 */
class PostDetailRunnable(private val kind: Int, private val target: Any, private val payload: Any) : Runnable {
    override fun run() {
        when (this.kind) {
            0 -> {
                val fragment = target as ImageryAwardsOrWebFragment
                val model = payload as UpdateLikeStatusModel
                // Throws if the fragment's binding has already been cleared, for example after its
                // view is destroyed.
                val webView: ProgressBarWebView = fragment.binding!!.webView
                r7_2.b(webView, model)
                return
            }
            1 -> {
                val activity = target as SearchTopicActivity
                val viewModel = activity.searchTopicViewModel
                val key = (payload as CharSequence).toString()
                // Searching starts from two characters on
                if (key.length >= 2) {
                    viewModel.keyword = key
                    // Starts a fresh search with page size 10 and an empty cursor.
                    viewModel.launchRequest(TopicSearchContinuation(viewModel, key, 10, "", null))
                }
                return
            }
            2 -> {
                val activity = target as ThreadPublishActivity
                val callback = payload as String
                activity.videoPickerLauncher.launch(callback)
                return
            }
            else -> {
                val activity = target as WebActivity
                val model = payload as UpdateLikeStatusModel
                val webView: ProgressBarWebView = activity.binding.webView
                r7_2.b(webView, model)
                return
            }
        }
    }
}
