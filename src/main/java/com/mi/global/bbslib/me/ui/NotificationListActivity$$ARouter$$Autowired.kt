/*
 * ARouter injector for NotificationListActivity: copies the "type" intent extra into the
 * activity's type field during ARouter.inject.
 */
package com.mi.global.bbslib.me.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.mi.global.bbs.homepage.HomepageHelpers

class `NotificationListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = HomepageHelpers.findProvider(SerializationService::class.java) as SerializationService?
        val activity = target as NotificationListActivity
        // A missing "type" extra makes the !! throw.
        activity.type = activity.intent.getStringExtra("type")!!
    }
}
