/*
 * Copies the launching Intent's extras into the @Autowired fields of ImagePreviewActivity, one
 * extra per field and keyed by that field's own name. It must run before the activity reads those
 * fields.
 */
package com.mi.global.bbslib.selector.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ImagePreviewActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    /**
     * The Int and Boolean extras fall back to the field's current value when absent, so showIndex
     * stays 0 and isShowAnim stays false. Both list extras are read as serialized ArrayLists.
     */
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        (target as ImagePreviewActivity).`imageList` = target.intent.getSerializableExtra("imageList") as ArrayList<String>
        (target as ImagePreviewActivity).`showIndex` = target.intent.getIntExtra("showIndex", target.`showIndex`) 
        (target as ImagePreviewActivity).`isShowAnim` = target.intent.getBooleanExtra("isShowAnim", target.`isShowAnim`) 
        (target as ImagePreviewActivity).`imageParamsList` = target.intent.getSerializableExtra("imageParamsList") as ArrayList<com.mi.global.bbslib.commonbiz.model.ImagePreviewParams>?
    }
}
