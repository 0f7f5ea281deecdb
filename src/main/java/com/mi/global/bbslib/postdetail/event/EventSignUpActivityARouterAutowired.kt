/*
 * When the router injects EventSignUpActivity, fills its aid, event and authorId from the
 * launching intent under the same keys that onCreate reads. A missing aid keeps the field's
 * current value, while a missing event or authorId becomes null.
 */
package com.mi.global.bbslib.postdetail.event

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.model.Event

class `EventSignUpActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService =
            HomepageHelpers.createService(SerializationService::class.java) as SerializationService?
        var substitute = target as EventSignUpActivity
        substitute.aid = substitute.intent.getLongExtra("aid", substitute.aid)
        substitute.event = substitute.intent.getParcelableExtra<Event>("event")
        substitute.authorId = substitute.intent.getStringExtra("authorId")
    }
}
