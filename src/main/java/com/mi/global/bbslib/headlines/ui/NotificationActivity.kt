/*
 * Handles notification taps. It takes the target from a non-blank "click_action" extra, falling
 * back to "pushUrl" or "". It then routes to the main page or the splash page and finishes itself.
 */
package com.mi.global.bbslib.headlines.ui

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.tencent.mmkv.MMKV

@Route(path = "/headlines/notification")
class NotificationActivity : Hilt_NotificationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pushUrl = intent?.getStringExtra("click_action")
            ?.takeIf { it.isNotBlank() }
            ?: intent?.getStringExtra("pushUrl") ?: ""
        // The flag defaults to false, so when nothing is stored the tap goes to the splash route.
        if (MMKV.defaultMMKV().decodeBool("privacy_policy_agree", false)) {
            buildPostcard("/app/mainPage")
                .withString("pushUrl", pushUrl)
                .navigation()
        } else {
            buildPostcard("/headlines/splash")
                .withString("pushUrl", pushUrl)
                .navigation()
        }
        finish()
    }
}
