/*
 * Copies a WelcomeActivity's selfIntroduce flag from the boolean "selfIntroduce" extra of its
 * launch intent when inject is called.
 */
package com.mi.global.bbslib.me.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.mi.global.bbs.homepage.HomepageHelpers

class `WelcomeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = HomepageHelpers.findProvider(SerializationService::class.java) as SerializationService?
        val substitute = target as WelcomeActivity
        // Without the extra the field keeps its false default.
        substitute.selfIntroduce = substitute.intent.getBooleanExtra("selfIntroduce", substitute.selfIntroduce)
    }
}
