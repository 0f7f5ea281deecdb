package com.mi.global.bbslib.me.ui

import android.content.Intent
import com.mi.global.bbslib.commonui.StringResourceIds

/**
 * Mode 0 finishes with a region-change result; any other mode reports that the cache was cleared.
 */
class AppSettingsRunnable(
    @JvmField val activity: AppSettingsActivity,
    @JvmField val mode: Int
): Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val appSettingsActivity = activity
                val mode = 1
                val intent = Intent()
                // The caller reads changeRegion = 1 together with result code -1, which is
                // RESULT_OK.
                intent.putExtra("changeRegion", mode)
                val resultCode = -1
                appSettingsActivity.setResult(resultCode, intent)
                appSettingsActivity.finish()
            }
            else -> {
                val appSettingsActivity2 = activity
                appSettingsActivity2.hideLoadingDialog()
                val message = StringResourceIds.str_cache_cleared
                appSettingsActivity2.toast(message)

            }
        }

    }
}
