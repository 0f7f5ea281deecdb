/*
 * Injects routed extras into an AbsCommentsActivity: it looks up the SerializationService
 * provider, then sets lastRefreshTime from the launching intent's "proposal_id" long extra.
 */
package com.mi.global.bbslib.postdetail.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.mi.global.bbs.homepage.HomepageHelpers

class `AbsCommentsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = HomepageHelpers.findProvider(SerializationService::class.java) as SerializationService?
        val absCommentsActivity = target as AbsCommentsActivity
        // The field's current value is the default, so a missing extra leaves lastRefreshTime
        // unchanged.
        absCommentsActivity.lastRefreshTime = absCommentsActivity.intent.run {
            this.getLongExtra("proposal_id", absCommentsActivity.lastRefreshTime)
        }
    }
}
