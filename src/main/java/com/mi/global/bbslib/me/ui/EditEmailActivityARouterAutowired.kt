/*
 * Copies intent extras onto an EditEmailActivity when inject is called. The boolean extras fall
 * back to the fields' current values, so missing extras keep the defaults. A missing email extra
 * sets email to null.
 */
package com.mi.global.bbslib.me.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.mi.global.bbs.homepage.HomepageHelpers

class `EditEmailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = HomepageHelpers.findProvider(SerializationService::class.java) as SerializationService?
        val targetActivity  = target as EditEmailActivity
        targetActivity.email = targetActivity.getIntent().getStringExtra("email");

        targetActivity.isSubscribe = targetActivity.getIntent().getBooleanExtra("isSubscribe",targetActivity.isSubscribe);

        targetActivity.isFromXfc = targetActivity.getIntent().getBooleanExtra("isFromXfc",targetActivity.isFromXfc);
        targetActivity.isXfcSubscribe = targetActivity.getIntent().getBooleanExtra("isXfcSubscribe",targetActivity.isXfcSubscribe);
    }
}
