package com.mi.global.bbslib.postdetail.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.mi.global.bbs.homepage.HomepageHelpers

/**
 * Reads the route's extras into VideoDetailActivity; a missing long or int extra keeps the field's
 * current value, while a missing string extra sets the field to null.
 */
open class `VideoDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = HomepageHelpers.findProvider(SerializationService::class.java) as SerializationService?
        val target = `object` as VideoDetailActivity

        val intent = target.intent

        target.aid = intent.getLongExtra("aid", target.aid)

        target.videoIndex = intent.getIntExtra("videoIndex", target.videoIndex)

        target.videoUrl = intent.getStringExtra("videoUrl")
    }
}
