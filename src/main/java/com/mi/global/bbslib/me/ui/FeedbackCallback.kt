/*
 * Handles three FeedbackActivity results, chosen by kind: kind 0 enables or disables the submit
 * button, kind 1 applies an image upload result, and any other kind completes a feedback
 * submission.
 */
package com.mi.global.bbslib.me.ui

import android.app.Activity
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.ImagesUploadModel
import com.mi.global.bbslib.commonbiz.utils.MediaUploadUtils
import com.mi.global.bbslib.commonui.StringResourceIds

class FeedbackCallback(val activity: FeedbackActivity, val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // 监听是否显示提交按钮
                val canSubmit = p1 as Boolean
                activity.binding.titleBar.rightSubmitButton.isEnabled = canSubmit
            }
            1 -> {
                // 图片上传返回，根据是否成功处理图片列表
                val response = p1 as ImagesUploadModel?
                if (response != null) {
                    val data = response.data?.image_list
                    // Success needs code 0 and a non-empty image list. Code 0 with a missing or
                    // empty list is still reported as an upload error, and a null response is
                    // ignored without any message.
                    if (response.code == 0 && data != null && data.isNotEmpty()) {
                        activity.onImagesUploaded(data)
                    } else {
                        MediaUploadUtils.toastImageUploadError(activity, response)
                    }
                }
            }
            else -> {
                // 提交反馈返回，成功则关闭反馈页面
                val response = p1 as BasicModel
                // The loading dialog is hidden before the code is checked, so it also closes on
                // failure.
                activity.hideLoadingDialog();
                val responseCode = response.code
                val responseMsg = response.msg
                if (responseCode == 0) {
                    activity.toast(StringResourceIds.str_upload_success)
                    // RESULT_OK is set before finish so that it is delivered to the caller; on
                    // failure the page stays open and shows the server's msg.
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                } else {
                    activity.toast(responseMsg)
                }
            }
        }
    }
}
