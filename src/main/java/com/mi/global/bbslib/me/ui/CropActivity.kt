package com.mi.global.bbslib.me.ui

import androidx.appcompat.app.AlertDialog
import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.utils.ImagePreviewHelper

/**
 * The picture chooser the welcome screen opens for its avatar: a dialog titled [title] with the
 * [options] (0 the gallery, 1 the camera), then the image selector through ImagePreviewHelper (media
 * permission first), whose pick comes back as "data" with result 9999 (the request code the screen
 * passes). Guess: [sizeHint] only describes the largest picture; the selector takes no size limit.
 */
object CropActivity {

    fun start(
        activity: CommonBaseActivity,
        selected: ArrayList<ImageModel>,
        options: Array<String>,
        title: String,
        requestCode: Int,
        single: Boolean,
        sizeHint: ImageModel?
    ) {
        val helper = ImagePreviewHelper()
        if (single) helper.setMaxCount(1)
        helper.setSelectedList(selected)
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setItems(options) { _, which ->
                if (which == 1) helper.takePhoto(activity) else helper.start(activity, false, !single)
            }
            .show()
    }
}
