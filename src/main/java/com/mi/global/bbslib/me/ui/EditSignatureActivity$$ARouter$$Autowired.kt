/*
 * Router injection for EditSignatureActivity: inject() casts the target and copies the launching
 * intent's "signature" extra into its field, which becomes null when the extra is absent.
 */
package com.mi.global.bbslib.me.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `EditSignatureActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as EditSignatureActivity

        substitute.signature = substitute.intent.getStringExtra("signature")
    }
}
