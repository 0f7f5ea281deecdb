package com.mi.global.bbslib.me.ui

import android.view.View
import com.mi.global.bbslib.commonbiz.utils.ImagePreviewHelper

/**
 * The avatar (kind 0) and its edit button (kind 1) of the edit profile screen: both open the image
 * selector for one picture, whose answer (9999) the screen crops and uploads as the new avatar.
 */
class EditProfileClickListener2(val activity: EditProfileActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val selectHelper = ImagePreviewHelper()
        selectHelper.setMaxCount(1)
        selectHelper.start(activity)
    }
}
