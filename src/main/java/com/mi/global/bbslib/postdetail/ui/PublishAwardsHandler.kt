/*
 * Handles three events of the imagery-awards publish screen, chosen by mode. Mode 0 handles a back
 * press: unless the screen is in preview, it posts two EventBus events, then lets the default back
 * behaviour run. Mode 1 takes the finished uploads, merges the successful ones into the activity's
 * uploadResults, submits with the stored token and tracks the outcome. Any other mode takes the
 * submit result, clears the publishing flag and the stored upload info, and finishes the activity.
 */
package com.mi.global.bbslib.postdetail.ui

import androidx.activity.OnBackPressedCallback
import com.mi.global.bbslib.commonbiz.model.SubmitImageryResultModel
import com.mi.global.bbslib.commonbiz.model.UploadResult
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import models.PageConfig
import app.talvozo.TrackEvents
import app.event.ImageryEvent
import events.SubmitImageryEvent

class PublishAwardsHandler(val activity: PublishImageryAwardsActivity, val mode: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val callback = p1 as OnBackPressedCallback
                // Left without a submission: the main screen sends the stored entry (SubmitImageryEvent).
                if (!activity.isPreview) {
                    EventBus.getDefault().post(ImageryEvent())
                    EventBus.getDefault().post(SubmitImageryEvent())
                }
                // The callback is disabled before the press is dispatched again; otherwise the
                // dispatcher would call this same callback again and loop.
                callback.isEnabled = false
                activity.onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                p1 as List<UploadResult>
                // An upload counts as successful only when its result is non-null.
                val successList = p1.filter { uploadResult -> uploadResult.result != null }
                val images = activity.uploadResults
                // Replace each pending entry with its successful upload result, matched by image path
                images?.forEachIndexed { index, item ->
                    val element =
                        successList.find { uploadResult -> item.image.path == uploadResult.image.path }
                    if (element != null) {
                        activity.uploadResults?.set(index, element)
                    }
                }
                val title = activity.binding.titleText.text.toString()
                // A missing token becomes an empty string.
                val id = MMKV.defaultMMKV().decodeString("imagery_awards_token", "") ?: ""
                // Submission goes ahead however many uploads succeeded. Entries with no successful
                // match keep their earlier value in uploadResults.
                activity.submitImageryAwards(title, id, activity.uploadResults)
                // Example: with 3 uploads, 3 successes give submit_success, 0 give submit_fail and
                // 2 give submit_partial_fail. An empty list matches the first branch, because its
                // size of 0 equals p1.size.
                val condition = when (successList.size) {
                    p1.size -> {
                        "submit_success"
                    }
                    0 -> {
                        "submit_fail"
                    }
                    else -> {
                        "submit_partial_fail"
                    }
                }
                TrackEvents.trackPostSuccess(
                    PageConfig(activity.getCurrentPage(), activity.getSourceLocationPage()),
                    condition,
                    title.isNotBlank()
                )
            }
            else -> {
                p1 as SubmitImageryResultModel
                activity.hideLoadingDialog()
                activity.isPublishing = false
                MMKV.defaultMMKV().removeValueForKey("imageryUploadInfo")
                activity.isPreview = true
                activity.finish()
            }
        }
    }
}
