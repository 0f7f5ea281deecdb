/*
 * Handles a BasicModel result on the privacy settings screen. In both branches, code 0 starts
 * logoutAndClearData. On any other code, type 0 shows the server message and other types close the
 * activity.
 */
package com.mi.global.bbslib.me.ui

import androidx.lifecycle.lifecycleScope
import com.mi.global.bbslib.commonbiz.model.BasicModel
import kotlinx.coroutines.launch

class PrivacyLogoutHandler(
    val activity: PrivacySettingsActivity,
    val type: Int,
) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        val result = item as BasicModel
        when (type) {
            0 -> {
                if (result.code == 0) {
                    com.mi.global.bbslib.commonbiz.utils.LogUtil.d(
                        "PrivacySettingsActivity",
                        "logoutAndClearData: start",
                    )
                    // Launched in lifecycleScope, so the logout coroutine is cancelled if the
                    // activity is destroyed.
                    activity.lifecycleScope.launch { logoutAndClearData(activity) }
                } else {
                    activity.toast(result.msg)
                }
            }
            else -> {
                if (result.code == 0) {
                    com.mi.global.bbslib.commonbiz.utils.LogUtil.d(
                        "PrivacySettingsActivity",
                        "logoutAndClearData: start",
                    )
                    activity.lifecycleScope.launch { logoutAndClearData(activity) }
                } else {
                    // With a nonzero code this branch gives no message and only closes the screen.
                    activity.finish()
                }
            }
        }
    }
}
