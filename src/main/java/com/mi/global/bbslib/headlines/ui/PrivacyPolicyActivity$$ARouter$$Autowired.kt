/*
 * Copies two boolean extras from the launching intent onto a PrivacyPolicyActivity, each falling
 * back to the field's current value when the extra is missing. inject casts its argument to that
 * activity, and both fields must be non-null beforehand because of the !! defaults.
 */
package com.mi.global.bbslib.headlines.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.mi.global.bbs.homepage.HomepageHelpers

class `PrivacyPolicyActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = HomepageHelpers.findProvider(SerializationService::class.java) as SerializationService?
        val target = `object` as PrivacyPolicyActivity
        target.isPolicyNotContent = `object`.intent.getBooleanExtra(
            "isPolicyNotContent",
            target.isPolicyNotContent!!
        )
        target.isPrivacySupport = `object`.intent.getBooleanExtra(
            "isPrivacySupport",
            target.isPrivacySupport!!
        )
    }
}
