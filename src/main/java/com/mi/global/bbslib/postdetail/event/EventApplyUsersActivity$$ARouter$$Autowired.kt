/*
 * Fills the aid field of an EventApplyUsersActivity from the "aid" long extra of its launching
 * intent.
 */
package com.mi.global.bbslib.postdetail.event

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.mi.global.bbs.homepage.HomepageHelpers

open class `EventApplyUsersActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        this.serializationService = HomepageHelpers.findProvider(SerializationService::class.java) as SerializationService?

        val substitute = target as EventApplyUsersActivity

        val intent = substitute.intent
        // The field's current value is the fallback, so a missing extra leaves aid unchanged.
        substitute.aid = intent.getLongExtra("aid", substitute.aid)
    }
}
