/*
 * Copies the route's intent extras into a ReportActivity's fields, after looking up and storing a
 * serialization service provider.
 */
package com.mi.global.bbslib.postdetail.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.mi.global.bbs.homepage.HomepageHelpers

open class `ReportActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            HomepageHelpers.findProvider(SerializationService::class.java) as SerializationService?
        val substitute = target as ReportActivity
        // Long extras keep the field's current value when missing, so aid and activityId stay 0.
        substitute.aid = substitute.intent.getLongExtra("aid", substitute.aid)
        // getStringExtra returns null when the extra is absent, which replaces the empty-string
        // default.
        substitute.commentId = substitute.intent.getStringExtra("commentId")
        substitute.userId = substitute.intent.getStringExtra("userId")
        substitute.activityId = substitute.intent.getLongExtra("activityId", substitute.activityId)
    }
}
