/*
 * Handles the crop screen's button clicks. Action 0 closes the activity. Any other action launches
 * cropAvatarCoroutine in the activity's lifecycle scope, so the work is cancelled if the activity
 * is destroyed, and the click is ignored while isExtremeRatio is set.
 */
package com.mi.global.bbslib.selector.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class CropAvatarClickListener(private val activity: CropAvatarActivity, private val action:Int) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            with(activity) {
                when (action) {
                    0 -> {
                        finish()
                    }
                    else -> {
                        if (!isExtremeRatio) {
                            lifecycleScope.launch {
                                cropAvatarCoroutine(activity)
                            }
                        }
                    }
                }
            }

        }


}
