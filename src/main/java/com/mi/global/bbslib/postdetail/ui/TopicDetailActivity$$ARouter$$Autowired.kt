/*
 * Injection helper for TopicDetailActivity: inject casts the target to that activity and
 * overwrites its topicId with the launching intent's "topicId" extra, keeping the field's current
 * value when the extra is absent.
 */
package com.mi.global.bbslib.postdetail.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.mi.global.bbs.homepage.HomepageHelpers

class `TopicDetailActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = HomepageHelpers.findProvider(SerializationService::class.java) as SerializationService?
        target as TopicDetailActivity
        target.topicId = target.getIntent().getIntExtra("topicId", target.topicId)
    }
}
