/*
 * Fills VideoCommentDetailActivity's jsonIntentData from the launching intent and stores a
 * SerializationService provider found through HomepageHelpers.
 */
package com.mi.global.bbslib.postdetail.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.mi.global.bbs.homepage.HomepageHelpers

class `VideoCommentDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = HomepageHelpers.findProvider(SerializationService::class.java) as SerializationService?
        val substitute = target as VideoCommentDetailActivity
        // When the extra is absent this sets null, and onCreate then skips parsing the post.
        substitute.jsonIntentData = substitute.intent.getStringExtra("jsonIntentData")
    }
}
