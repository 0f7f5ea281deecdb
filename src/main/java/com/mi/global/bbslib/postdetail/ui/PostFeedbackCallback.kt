/*
 * Handles results for the post feedback screen, choosing by kind what to do with each result, and
 * always returns Unit. An image upload result either submits the report or shows an upload error
 * toast. Report results close the loading dialog and show the outcome. A basic submit result opens
 * a success or failure dialog, each with its own button listener kind. Any other kind enables or
 * disables the submit button from a Boolean.
 */
package com.mi.global.bbslib.postdetail.ui

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.ImagesUploadModel
import com.mi.global.bbslib.commonbiz.model.ReportResultModel
import com.mi.global.bbslib.commonbiz.utils.MediaUploadUtils
import com.mi.global.bbslib.commonui.StringResourceIds

class PostFeedbackCallback(val activity: PostFeedbackActivity, val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(result: Any?): Any? {
        when (kind) {
            0 -> {
                // A null upload result is ignored. Only code 0 with a non-empty image list submits
                // the report; every other case shows the upload error.
                val imagesUploadModel = result as ImagesUploadModel?
                if (imagesUploadModel != null) {
                    val data = imagesUploadModel.data
                    val imageList = data?.image_list

                    if (imagesUploadModel.code == 0 && imageList != null && !imageList.isEmpty()) {
                        activity.submitReport(imageList)
                    } else {
                        MediaUploadUtils.toastImageUploadError(activity, imagesUploadModel)
                    }
                }
            }
            1 -> {
                // Kinds 1 to 3 run the same steps, so a change to one may need to be copied to the
                // others.
                val model = result as ReportResultModel
                activity.hideLoadingDialog()
                activity.showReportResult(model.code, model.data)
            }
            2 -> {
                val model = result as ReportResultModel
                activity.hideLoadingDialog()
                activity.showReportResult(model.code, model.data)
            }
            3 -> {
                val model = result as ReportResultModel
                activity.hideLoadingDialog()
                activity.showReportResult(model.code, model.data)
            }
            4 -> {
                val model = result as BasicModel?
                activity.hideLoadingDialog()
                // A null model throws here, after the loading dialog has already been hidden.
                if (model!!.code == 0) {
                    val content = activity.getString(StringResourceIds.str_report_success_content)
                    val title = activity.getString(StringResourceIds.str_report_success_title)
                    activity.loadingDialog.showDialog(
                        content,
                        title,
                        false,
                        positiveTextRes = StringResourceIds.str_txt_done,
                        tag = "submitSuccess",
                        onPositiveClick = PostFeedbackClickListener(activity, 2)
                    )
                } else {
                    val content = activity.getString(StringResourceIds.str_report_fail_content)
                    val title = activity.getString(StringResourceIds.str_report_fail_title)
                    activity.loadingDialog.showDialog(
                        content,
                        title,
                        false,
                        positiveTextRes = StringResourceIds.str_txt_done,
                        tag = "submitFail",
                        onPositiveClick = PostFeedbackClickListener(activity, 3)
                    )
                }
            }
            else -> {
                // A null result throws instead of leaving the button state unchanged.
                val enable = (result as Boolean?)!!
                activity.binding.titleBar.rightSubmitButton.setEnabled(enable)
            }
        }
        return Unit
    }
}
