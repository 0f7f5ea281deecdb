package com.mi.global.bbslib.headlines.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.mi.global.bbs.homepage.HomepageHelpers

// ARouter looks this class up by its name to inject the autowired extras of SplashActivity.
class `SplashActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  
  override fun inject(target: Any) {    
    // The looked-up service is stored but no field here is deserialized with it; only a plain
    // string extra is read.
    serializationService = HomepageHelpers.findProvider(SerializationService::class.java) as SerializationService?
    val substitute = target as SplashActivity
    // Null when the launching intent carries no "pushUrl" extra.
    substitute.pushUrl = substitute.intent.getStringExtra("pushUrl") ?: substitute.pushUrl
  }
}
