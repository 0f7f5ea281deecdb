package com.mi.global.bbslib.postdetail.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.mi.global.bbs.homepage.HomepageHelpers

/**
 * Reads the route's extras into ThreadPublishActivity; a missing boolean or long extra keeps the
 * field's current value, a missing string or parcelable sets the field to null.
 */
class `ThreadPublishActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = HomepageHelpers.findProvider(SerializationService::class.java) as SerializationService?
        val target = `object` as ThreadPublishActivity
        val intent = target.intent
        target.isEdit = intent.getBooleanExtra("isEdit", target.isEdit)
        target.isEditDraft = intent.getBooleanExtra("isEditDraft", target.isEditDraft)
        target.isPollThread = intent.getBooleanExtra("isPollThread", target.isPollThread)
        target.isVideoPost = intent.getBooleanExtra("isVideoPost", target.isVideoPost)
        target.aid = intent.getLongExtra("aid", target.aid)
        target.board = intent.getParcelableExtra("board")
        target.topicModel = intent.getParcelableExtra("topicModel")
        target.sourceLocation = intent.getStringExtra("sourceLocation")
    }
}
