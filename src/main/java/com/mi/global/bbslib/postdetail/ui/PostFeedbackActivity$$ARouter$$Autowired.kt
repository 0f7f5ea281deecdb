package com.mi.global.bbslib.postdetail.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.mi.global.bbs.homepage.HomepageHelpers

/**
 * Reads the route's extras into PostFeedbackActivity; a missing number or boolean extra keeps the
 * field's current value, while a missing string extra sets the field to null.
 */
open class `PostFeedbackActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = HomepageHelpers.findProvider(SerializationService::class.java) as SerializationService?
        val target = `object` as PostFeedbackActivity

        val intent = target.intent

        target.actionType = intent.getStringExtra("actionType")

        target.reason = intent.getStringExtra("reason")

        target.reasonCode = intent.getIntExtra("reasonCode", target.reasonCode)

        target.aid = intent.getLongExtra("aid", target.aid)

        target.commentId = intent.getStringExtra("commentId")

        target.userId = intent.getStringExtra("userId")

        target.isPrivateMessage = intent.getBooleanExtra("isPrivateMessage", target.isPrivateMessage)
    }
}
