/*
 * Handles the two click targets of the activity edit screen: kind 0 validates the form and submits
 * it, and any other kind opens a picker limited to one image. Validation runs in a fixed order
 * (title, image, start time, end time, write-off staff when enabled, sync targets) and stops at
 * the first missing field with a toast. Once the form is valid, an already stored image leads
 * straight to submitActivity. A local file is instead either compressed through ImagePicker or
 * uploaded directly. After that, the edited flag makes further taps on this button do nothing
 * while it stays set.
 */
package com.mi.global.bbslib.me.ui

import android.view.View
import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.ImagePreviewHelper
import com.mi.global.bbslib.commonbiz.utils.ImageUploadTask
import com.mi.global.bbslib.commonbiz.viewmodel.ImageViewModel
import com.mi.global.bbslib.commonui.StringResourceIds
import imagecompress.ImagePicker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.ArrayList

class XfcActEditClickListener(
    private val kind: Int,
    private val activity: XfcActEditActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = this.activity
        when (kind) {
            0 -> {
                // Any tap while edited is true is ignored entirely, with no toast.
                if (!activity.edited) {
                    val activityTitle = activity.activityModel.activityTitle
                    if (!activityTitle.isNullOrBlank()) {
                        val image = activity.activityModel.image
                        // Either a stored image value or a chosen local file meets the image
                        // requirement.
                        if (!image.isNullOrBlank() || activity.activityModel.file != null) {
                            val startTime = activity.activityModel.startTime
                            // Null and zero are both treated as unset, so a timestamp of 0 prompts
                            // for the start time.
                            if ((startTime ?: 0L) <= 0L) {
                                activity.toast(StringResourceIds.str_please_fill_in_start_time)
                            } else {
                                val endTime = activity.activityModel.endTime
                                if ((endTime ?: 0L) <= 0L) {
                                    activity.toast(StringResourceIds.str_please_fill_in_end_time)
                                } else {
                                    if (activity.activityModel.isOpenWriteOff) {
                                        val writeOffList = activity.activityModel.writeOffList
                                        // Like every failed check, this return leaves edited
                                        // false, so the user can fix the field and tap again.
                                        if (writeOffList.isNullOrBlank()) {
                                            activity.toast(StringResourceIds.str_please_set_write_off_staff)
                                            return
                                        }
                                    }
                                    val syncXfcList = activity.activityModel.syncXfcList
                                    // An empty sync list passes only when allManageXfc is 1.
                                    if (!syncXfcList.isNullOrBlank() || activity.activityModel.allManageXfc == 1) {
                                        val uploadedImage = activity.activityModel.image
                                        // image is checked again to choose the path: a stored
                                        // value means no upload is needed.
                                        if (!uploadedImage.isNullOrBlank()) {
                                            activity.submitActivity()
                                        } else {
                                            val file = activity.imageFile
                                            if (file != null) {
                                                val length = file.length()
                                                val path = file.path
                                                // images of 1 MB or more are compressed before upload
                                                if (length >= 1048576L) {
                                                    val builder = ImagePicker.with(activity)
                                                    (builder.paths as ArrayList<String>).add(path)
                                                    builder.setOutputDir(CommonUtils.getImageCompressDir(activity))
                                                    // Compression results go to an ActivityCallback
                                                    // built from the activity and 10; the listener is
                                                    // set before build() so the launched picker carries
                                                    // it.
                                                    builder.listener = ActivityCallback(activity, 10)
                                                    builder.build().launch()
                                                } else {
                                                    val name = file.name
                                                    // A small file is wrapped as a one-element
                                                    // ImageModel list with its name and 0L. It is then
                                                    // handed to ImageUploadTask on the main dispatcher,
                                                    // together with the shared image view model and a
                                                    // fresh list for uploaded results.
                                                    val images = listOf(ImageModel(path, name, 0L, false))
                                                    val imageViewModel = activity.sharedViewModel
                                                    val applicationContext = activity.applicationContext
                                                    // The timestamp is captured at click time and passed
                                                    // along with the upload.
                                                    val currentTimeMillis = System.currentTimeMillis()
                                                    if (images.isNotEmpty()) {
                                                        val uploaded = ArrayList<ImageModel>()
                                                        GlobalScope.launch(
                                                            Dispatchers.Main,
                                                            block = { ImageUploadTask(
                                                                images, imageViewModel, uploaded,
                                                                currentTimeMillis, applicationContext
                                                            ) }
                                                        )
                                                    }
                                                }
                                            }
                                            // The loading dialog opens on both the compress path
                                            // and the direct-upload path, but not on the immediate
                                            // submit path above.
                                            activity.showLoadingDialog()
                                        }
                                        // edited is set after either branch, including the
                                        // immediate submitActivity call.
                                        activity.edited = true
                                    } else {
                                        activity.toast(StringResourceIds.str_please_set_sync_to_xfc)
                                    }
                                }
                            }
                        } else {
                            activity.toast(StringResourceIds.str_please_set_image)
                        }
                    } else {
                        activity.toast(StringResourceIds.str_please_fill_in_activity_name)
                    }
                }
            }
            else -> {
                // pick a single image
                val selectHelper = ImagePreviewHelper()
                selectHelper.setMaxCount(1)
                selectHelper.start(activity)
            }
        }
    }
}
