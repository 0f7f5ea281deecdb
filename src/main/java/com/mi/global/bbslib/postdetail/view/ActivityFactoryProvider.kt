package com.mi.global.bbslib.postdetail.view

import com.alibaba.android.arouter.launcher.ARouter
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonui.StringResourceIds

/**
 * The imagery terms sheet's lazy host and agree-text links, by kind: 0 the host activity, 1 the
 * imagery awards terms page of the user's region (the sheet's secondLazy), 2 the privacy policy.
 */
class ActivityFactoryProvider(val dialog: ImageryAwardsTCDialog, val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> dialog.requireActivity()
        1 -> CommonUtils.openWebView(
            0,
            dialog.secondLazy.value as String,
            dialog.getString(StringResourceIds.str_agree_one),
            dialog.baseActivity.getCurrentPage()
        )
        else -> {
            ARouter.getInstance().build("/headlines/privacyPolicy").withBoolean("isPolicyNotContent", true).navigation()
            Unit
        }
    }
}
