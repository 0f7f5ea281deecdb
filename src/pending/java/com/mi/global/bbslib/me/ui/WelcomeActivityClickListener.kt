/*
 * Handles clicks on WelcomeActivity, with viewId fixed per instance to choose the action. Id 0
 * logs a QuitOnboarding event, opens /app/mainPage and finishes the activity, and ids 1 and 2 both
 * start a single-image pick behind the media permission dialog. Any other id submits the profile:
 * the loading dialog is shown first, and then the profile is submitted without an image, a large
 * image is compressed, or a small one is uploaded directly.
 */
package com.mi.global.bbslib.me.ui

import android.text.TextUtils
import android.view.View
import analytics.EventParams
import router.RouteNavigator
import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.ImagePreviewHelper
import com.mi.global.bbslib.commonbiz.utils.ImageUploadTask
import com.mi.global.bbslib.commonbiz.viewmodel.ImageViewModel
import compress.ImageCompressor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File

class WelcomeActivityClickListener(
    val activity: WelcomeActivity,
    val viewId: Int
) : View.OnClickListener {
    override fun onClick(v: View){
        val inst = activity
        when (viewId) {
            0 -> {
                AnalyticsTracker.trackEvent(
                    "QuitOnboarding",
                    EventParams(25).apply {
                        add("profile", "source_location")
                    }.build()
                )
                RouteNavigator.getInstance().build("/app/mainPage")
                    .navigation()
                inst.finish()
            }
            1 -> {
                ImagePreviewHelper().apply {
                    setMaxCount(1)
                    showMediaPermissionDialog(inst)
                }
            }
            2 -> {
                ImagePreviewHelper().apply {
                    setMaxCount(1)
                    showMediaPermissionDialog(inst)
                }
            }
            else -> {
                inst.showLoadingDialog()
                val myImage = inst.selectedImage
                // A null selection and an empty path both submit the profile with no image.
                if (myImage == null) {
                    inst.submitProfile(null)
                } else {
                    val imagePath = myImage.path
                    if (TextUtils.isEmpty(imagePath)) {
                        inst.submitProfile(null)
                    } else {
                        val file = File(imagePath)
                        // 1 * 1024 * 1024 is 1,048,576 bytes: a 2 MB photo goes through
                        // ImageCompressor, whose callbacks go to ListenerDispatcher with id 9,
                        // while a 500 KB photo is uploaded as it is; File.length() returns 0 for a
                        // missing file, so that case also takes the upload path.
                        if(file.length() >= 1 * 1024 * 1024) {
                            val builder = ImageCompressor.with(inst)
                            builder.paths.add(imagePath)
                            builder.setTargetDir(CommonUtils.getImageCompressDir(inst))
                            builder.compressListener = ListenerDispatcher(inst, 9)
                            builder.build().launch()
                        } else {
                            val list = listOf(ImageModel(imagePath, file.name, 0L, false))
                            val imageViewModel = inst.userViewModel.value as ImageViewModel
                            val applicationContext = inst.applicationContext
                            // The timestamp is taken at click time and handed to ImageUploadTask
                            // together with the one-image list, the image view model, the empty
                            // uploadedImages list and the application context.
                            val currentTimeMillis = System.currentTimeMillis()
                            if (list.isNotEmpty()) {
                                val uploadedImages = ArrayList<ImageModel>()
                                // upload runs on the main dispatcher in the global scope
                                GlobalScope.launch(
                                    Dispatchers.Main,
                                    block = ImageUploadTask(
                                        list,
                                        imageViewModel,
                                        uploadedImages,
                                        currentTimeMillis,
                                        applicationContext
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }

    }
}
