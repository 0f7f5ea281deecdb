package com.mi.global.bbslib.me.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.mi.global.bbs.homepage.HomepageHelpers

/** Reads the route's extra into MyFavoritesActivity; a missing string extra sets the field to null. */
open class `MyFavoritesActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = HomepageHelpers.findProvider(SerializationService::class.java) as SerializationService?
        val target = `object` as MyFavoritesActivity

        target.oldFavorLink = target.intent.getStringExtra("oldFavorLink")
    }
}
