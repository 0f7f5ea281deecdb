package com.mi.global.bbs

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.mi.global.bbs.homepage.HomepageHelpers

// ARouter finds this injector by the activity's class name plus "$$ARouter$$Autowired".
class `BBSMainActivity$$ARouter$$Autowired` : ISyringe {
    /**
     * Held only for the duration of inject; nothing in this class reads it afterwards.
     */
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = HomepageHelpers.findProvider(SerializationService::class.java) as SerializationService?
        val castedTarget = target as BBSMainActivity
        // A missing "pushUrl" extra keeps the property's value.
        castedTarget.pushUrl = castedTarget.intent.getStringExtra("pushUrl") ?: castedTarget.pushUrl
    }
}
