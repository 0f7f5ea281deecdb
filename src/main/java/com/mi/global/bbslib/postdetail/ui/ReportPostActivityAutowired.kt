/*
 * Copies the route's aid, commentId and isFrom extras into a ReportPostActivity, after looking up
 * and storing a serialization service provider.
 */
package com.mi.global.bbslib.postdetail.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.mi.global.bbs.homepage.HomepageHelpers

open class `ReportPostActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            HomepageHelpers.findProvider(SerializationService::class.java) as SerializationService?
        val substitute = target as ReportPostActivity
        // A missing aid keeps the field's current value, which is 0 by default.
        substitute.aid =
            substitute.intent.getLongExtra("aid", substitute.aid!!)
        // Absent string extras become null, replacing the empty-string defaults.
        substitute.commentId = substitute.intent.getStringExtra("commentId")
        substitute.isFrom = substitute.intent.getStringExtra("isFrom")
    }
}
