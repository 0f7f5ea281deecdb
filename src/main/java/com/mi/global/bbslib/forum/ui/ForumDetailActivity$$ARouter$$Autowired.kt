package com.mi.global.bbslib.forum.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.mi.global.bbs.homepage.HomepageHelpers

/**
 * Reads the route's extras into ForumDetailActivity; a missing board sets the field to null, a
 * missing source location keeps the field's current value.
 */
open class `ForumDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = HomepageHelpers.findProvider(SerializationService::class.java) as SerializationService?
        val target = `object` as ForumDetailActivity

        val intent = target.intent

        target.sourceLocation = intent.getStringExtra("sourceLocation") ?: target.sourceLocation

        target.board = intent.getParcelableExtra("board")
    }
}
