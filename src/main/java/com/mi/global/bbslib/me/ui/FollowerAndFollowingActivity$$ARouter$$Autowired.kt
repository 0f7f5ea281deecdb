/*
 * Fills a FollowerAndFollowingActivity's userId and fromType from its launching intent's extras
 * when inject runs.
 */
package com.mi.global.bbslib.me.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.mi.global.bbs.homepage.HomepageHelpers

class `FollowerAndFollowingActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        this.serializationService =
            HomepageHelpers.navigation(SerializationService::class.java) as SerializationService?
        val substitute = target as FollowerAndFollowingActivity
        // Missing extras keep the fields' current values, so the defaults "" and 0 remain.
        substitute.userId = substitute.intent.getStringExtra("userId") ?: substitute.userId
        substitute.fromType = substitute.intent.getIntExtra("fromType", substitute.fromType)
    }
}
