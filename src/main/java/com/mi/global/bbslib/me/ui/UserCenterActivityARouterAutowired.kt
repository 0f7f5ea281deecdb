/*
 * Fills UserCenterActivity's router-injected fields from its launch intent, copying the
 * sourceLocation and userId string extras.
 */
package com.mi.global.bbslib.me.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.mi.global.bbs.homepage.HomepageHelpers

class `UserCenterActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = HomepageHelpers.findProvider(SerializationService::class.java) as SerializationService?
        val activity = target as UserCenterActivity
        activity.sourceLocation = activity.getIntent().getStringExtra("sourceLocation")
        // A missing extra sets the field to null, which onCreate treats as empty.
        activity.userId = activity.getIntent().getStringExtra("userId")
    }
}
