/*
 * Fills a ChatSettingsActivity's userId from its launching intent when ARouter injects it, after
 * looking up a SerializationService provider through HomepageHelpers.
 */
package com.mi.global.bbslib.me.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.mi.global.bbs.homepage.HomepageHelpers

class `ChatSettingsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = HomepageHelpers.findProvider(SerializationService::class.java) as SerializationService?
        val caller = target as ChatSettingsActivity
        // A missing extra leaves the current value in place.
        caller.userId = caller.intent.getStringExtra("userId") ?: caller.userId
    }
}
