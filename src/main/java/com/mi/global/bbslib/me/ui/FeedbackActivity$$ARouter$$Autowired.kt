/*
 * Fills a FeedbackActivity's reason field from its launching intent's "reason" string extra when
 * inject runs; any other target type fails the cast.
 */
package com.mi.global.bbslib.me.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.mi.global.bbs.homepage.HomepageHelpers

class `FeedbackActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        this.serializationService =
            HomepageHelpers.navigation(SerializationService::class.java) as SerializationService?
        val substitute = target as FeedbackActivity
        // A missing extra leaves reason null.
        substitute.reason = substitute.intent.getStringExtra("reason")
    }
}
