/*
 * Copies the chattingUID, chattingAvatar and chattingName string extras from a ChattingActivity's
 * launch intent into its fields. ARouter runs it when ChattingActivity.onCreate calls
 * inject(this).
 */
package com.mi.global.bbslib.me.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.mi.global.bbs.homepage.HomepageHelpers

class `ChattingActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = HomepageHelpers.navigation(SerializationService::class.java) as SerializationService?
        val substitute = target as ChattingActivity
        // getStringExtra returns null for a missing extra, so the field's "" default is replaced
        // by null.
        substitute.chattingUID = substitute.intent.getStringExtra("chattingUID")
        substitute.chattingAvatar = substitute.intent.getStringExtra("chattingAvatar")
        substitute.chattingName = substitute.intent.getStringExtra("chattingName")
    }
}
