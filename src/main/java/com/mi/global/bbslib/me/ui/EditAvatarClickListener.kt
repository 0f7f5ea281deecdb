/*
 * Handles the two avatar-editing buttons. Mode 0 opens a media picker limited to one image after
 * the media permission dialog, and any other mode opens the pendant route with isChangeFrame set.
 */
package com.mi.global.bbslib.me.ui

import android.view.View
import com.mi.global.bbslib.commonbiz.utils.ImagePreviewHelper

class EditAvatarClickListener(
    private val activity: EditAvatarActivity,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                activity.let {
                    val helper = ImagePreviewHelper()
                    // A single selection is enough, because the result becomes the one avatar
                    // image.
                    helper.setMaxCount(1)
                    helper.showMediaPermissionDialog(it)
                }
                return
            }

            else -> {
                activity.let {
                    // 跳转装配页面
                    it.buildPostcard("/me/avatarPendant")
                        .withBoolean("isChangeFrame", true)
                        .navigation()
                }
                return
            }
        }
    }
}
