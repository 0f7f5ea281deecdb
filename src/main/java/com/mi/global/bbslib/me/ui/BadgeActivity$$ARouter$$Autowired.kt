/*
 * Fills BadgeActivity's three routed fields from its launch intent when ARouter injects it.
 */
package com.mi.global.bbslib.me.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.mi.global.bbs.homepage.HomepageHelpers

class `BadgeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    
    override fun inject(target: Any?) {
        serializationService = HomepageHelpers.navigation(SerializationService::class.java) as SerializationService?
        val activity = target as BadgeActivity
        // getStringExtra gives null for a missing extra, replacing the empty default;
        // BadgeActivity treats null and empty alike.
        activity.userId = activity.intent.getStringExtra("userId")
        activity.icon = activity.intent.getStringExtra("icon")
        activity.userNickName = activity.intent.getStringExtra("userNickName")
    }
}
