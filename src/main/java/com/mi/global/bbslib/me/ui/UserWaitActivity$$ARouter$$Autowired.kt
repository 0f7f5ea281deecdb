/*
 * Copies a UserWaitActivity's routed fields from its launch intent: "isFrom" is read as a string
 * and "errCode" as an int.
 */
package com.mi.global.bbslib.me.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.mi.global.bbs.homepage.HomepageHelpers

class `UserWaitActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = HomepageHelpers.findProvider(SerializationService::class.java) as SerializationService?
        val substitute = target as UserWaitActivity
        // A missing extra leaves null here, not the field's empty default.
        substitute.isFrom = substitute.intent.getStringExtra("isFrom")
        // A missing extra keeps the field's zero default.
        substitute.errCode = substitute.intent.getIntExtra("errCode", substitute.errCode)
    }

}
