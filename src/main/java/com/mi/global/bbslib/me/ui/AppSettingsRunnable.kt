/*
 * Runs one of two closing actions on the settings activity, chosen by mode.
 */
package com.mi.global.bbslib.me.ui

import android.app.Activity
import android.content.Intent
import com.mi.global.bbslib.commonui.StringResourceIds

class AppSettingsRunnable(
    @JvmField val activity: AppSettingsActivity,
    @JvmField val mode: Int
): Runnable {
    override fun run() {
        when (mode) {
            // Mode 0 sends RESULT_OK with the extra changeRegion set to 1 back to the caller, then
            // closes the screen.
            0 -> {
                val intent = Intent()
                intent.putExtra("changeRegion", 1)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
            else -> {
                // Any other mode closes the loading dialog first, then shows the cache-cleared
                // toast.
                activity.hideLoadingDialog()
                activity.toast(StringResourceIds.str_cache_cleared)

            }
        }

    }
}
