/*
 * Fills ProposalEditActivity's thread_id from the "thread_id" long extra of its intent, keeping
 * the field's current value when the extra is absent. It also looks up a SerializationService
 * through HomepageHelpers.findProvider and stores it, but nothing in inject reads it.
 */
package com.mi.global.bbslib.postdetail.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.mi.global.bbs.homepage.HomepageHelpers

class `ProposalEditActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = HomepageHelpers.findProvider(SerializationService::class.java) as SerializationService?
        val substitute = target as ProposalEditActivity
        substitute.thread_id = substitute.intent.getLongExtra("thread_id", substitute.thread_id)
    }
}
