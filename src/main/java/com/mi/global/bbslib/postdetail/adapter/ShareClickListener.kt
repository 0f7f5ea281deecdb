/*
 * A click listener on a feedback image adapter. It shows ImagePreviewHelper's default media
 * permission dialog on the host activity, with a helper set to the adapter's maxImages and current
 * image items. Every mode takes the same steps.
 */
package com.mi.global.bbslib.postdetail.adapter

import android.view.View
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.utils.ImagePreviewHelper

class ShareClickListener(val owner: FeedbackImageAdapter, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // This check guards the cast below. If the adapter's context is not a
                // CommonBaseActivity, the click does nothing.
                if (owner.context is CommonBaseActivity) {
                    val helper = ImagePreviewHelper()
                    helper.setMaxCount(owner.maxImages)
                    helper.setItems(owner.getImageItems())
                    ImagePreviewHelper.showMediaPermissionDialogDefault(
                        helper,
                        owner.context as CommonBaseActivity,
                        false, false, null, 30
                    )
                }
            }
            else -> {
                if (owner.context is CommonBaseActivity) {
                    val helper = ImagePreviewHelper()
                    helper.setMaxCount(owner.maxImages)
                    helper.setItems(owner.getImageItems())
                    ImagePreviewHelper.showMediaPermissionDialogDefault(
                        helper,
                        owner.context as CommonBaseActivity,
                        false, false, null, 30
                    )
                }
            }
        }
    }
}
