/*
 * Handles two image selector clicks, chosen by kind. Kind 0 returns the selected items under the
 * "data" extra with RESULT_OK and then finishes. Other kinds open the folder list fragment.
 */
package com.mi.global.bbslib.selector.ui

import android.app.Activity
import android.content.Intent
import android.view.View

class ImageSelectorClickListener(
    @JvmField val activity: ImageSelectorActivity,
    @JvmField val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                Intent().apply {
                    putParcelableArrayListExtra("data", activity.getSelectedItems())
                }.also {
                    activity.setResult(Activity.RESULT_OK, it)
                }
                activity.finish()
            }
            else -> activity.showFragment(ImageFolderListFragment())
        }
    }
}
