/*
 * Handles clicks on the feedback screen by label. Label 0 validates the form and submits the
 * report, label 1 opens a picker for the specific-content reason, labels 2 to 6 close with
 * RESULT_OK, and any other label closes without setting a result. Submission checks run in order:
 * the reason, the screenshot count, then the email. It then either submits with no images or
 * compresses each image and uploads them as one batch. The chosen reason lives in
 * feedbackViewModel.selectedReason, which both the picker and the submit check read.
 */
package com.mi.global.bbslib.postdetail.ui

import android.app.Activity
import com.mi.global.bbslib.commonui.StringResourceIds
import compress.ImageCompressor
import androidx.core.content.ContextCompat
import com.mi.global.bbslib.commonbiz.model.ContentReason
import com.mi.global.bbslib.commonui.CommonUiColors

class PostFeedbackClickListener(
    val activity: com.mi.global.bbslib.postdetail.ui.PostFeedbackActivity,
    val label: Int,
) : android.view.View.OnClickListener {

    override fun onClick(view: android.view.View) {
        // Assigned only in branch 1, where its own callbacks capture it to update the selection
        // and dismiss it.
        var reasonDialog: com.mi.global.bbslib.commonui.DeletePostReasonDialog

        when (label) {
            0 -> {
                // A reason is demanded only when the screen sets requireSpecificContent.
                if (activity.requireSpecificContent &&
                        activity.feedbackViewModel.selectedReason.value == null) {
                    activity.toast(StringResourceIds.str_please_select_specific_content)
                    return
                }
                val imageAdapter = activity.imageAdapter
                val isPrivateMessage = activity.isPrivateMessage
                val adapter = imageAdapter.value
                // For private messages, an adapter count of one or less is treated as having no
                // screenshot.
                if (isPrivateMessage && adapter.itemCount <= 1) {
                    activity.toast(StringResourceIds.str_upload_at_least_one_screenshot)
                    return
                }
                // The email address is read from titleText.
                if (!com.mi.global.bbslib.commonbiz.utils.CommonUtils.isValidEmail(activity.binding.titleText.text.toString())) {
                    activity.toast(StringResourceIds.str_please_enter_valid_email_address)
                    return
                }
                activity.showLoadingDialog()
                // With no screenshots, the report goes out with null images and the loading dialog
                // stays up for submitReport.
                if (adapter.getItemCount() <= 1) {
                    activity.submitReport(null)
                    return
                }
                val data = adapter.getImageItems()
                val reportViewModel = activity.reportViewModel.value
                if (data.isEmpty()) {
                    return
                } else {
                    val paths = java.util.ArrayList<String?>()
                    for (tmp in data) {
                        paths.add(tmp.path)
                    }
                    val builder = ImageCompressor.newBuilder(activity)
                    builder.paths.addAll(paths)
                    builder.setTargetDir(com.mi.global.bbslib.commonbiz.utils.CommonUtils.getImageCompressDir(activity))
                    val compressed = java.util.ArrayList<com.mi.global.bbslib.commonbiz.model.ImageModel>()
                    // Each compressed file is appended as it arrives. With three paths,
                    // uploadImages runs on the third callback with all three models.
                    builder.compressListener = compress.OnCompressListener { file ->
                        compressed.add(com.mi.global.bbslib.commonbiz.model.ImageModel(file.path, file.name, 0L, false))
                        // The report's images are uploaded together once each has come back.
                        if (compressed.size == paths.size) {
                            reportViewModel.uploadImages(compressed)
                        }
                    }
                    builder.ignoreSize = 1024L
                    val task = builder.build()
                    task.launch()
                    return
                }
            }
            4 -> {
                // Labels 2 to 6 all close the screen with RESULT_OK.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
                return
            }
            6 -> {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
                return
            }
            5 -> {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
                return
            }
            2 -> {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
                return
            }
            3 -> {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
                return
            }
            1 -> {
                reasonDialog = com.mi.global.bbslib.commonui.DeletePostReasonDialog()
                reasonDialog.title = activity.getString(StringResourceIds.str_select_specific_content)
                reasonDialog.cancelText = activity.getString(StringResourceIds.str_cancel)
                reasonDialog.confirmText = activity.getString(StringResourceIds.str_dialog_ok)
                // Labels are built in the same order as dsaCategories, so dialog index i always
                // maps to dsaCategories[i].
                val dsaCategories = com.mi.global.bbslib.commonbiz.model.ContentReason.Companion.getDsaCategories(activity.actionType)
                val labels = java.util.ArrayList<String>(dsaCategories.size)
                for (reason in dsaCategories) {
                    labels.add(activity.getString(reason.labelRes))
                }
                val copy = labels.toList()
                reasonDialog.setItems(copy)
                val selected = activity.feedbackViewModel.selectedReason.value
                if (selected != null) {
                    // The earlier choice is preselected by matching its code. If no category
                    // matches, nothing is preselected.
                    var i = 0
                    var index = -1
                    for (tmp2 in dsaCategories) {
                        if (tmp2.code == selected.code) {
                            index = i
                            break
                        }
                        i += 1
                    }
                    if (index >= 0) {
                        reasonDialog.setSelectedIndex(index)
                    }
                }
                // Tapping an item writes the reason to the view model at once. Cancel only
                // dismisses, so a reason tapped before cancelling stays selected.
                reasonDialog.onItemSelected = {
                    activity.feedbackViewModel.selectedReason.value = dsaCategories[it]
                    reasonDialog.setSelectedIndex(it)
                }
                reasonDialog.onCancel = { reasonDialog.dismiss() }
                // Confirm shows the chosen label in hintText and switches it to the edit text
                // color, then dismisses.
                reasonDialog.onConfirm = {
                    val reason = activity.feedbackViewModel.selectedReason.value as ContentReason?
                    if (reason != null) {
                        activity.binding.hintText.setText(activity.getString(reason.labelRes))
                        activity.binding.hintText.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                CommonUiColors.edTextColor
                            )
                        )
                    }
                    reasonDialog.dismiss()
                }
                reasonDialog.show(activity.getSupportFragmentManager(), "DsaCategoryDialog")
                return
            }
            else -> {
                // Labels outside 0 to 6 close the screen without setting a result.
                activity.finish()
                return
            }
        }
    }
}
