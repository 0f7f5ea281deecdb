/*
 * Reacts to each string event without reading its content. Kind 0 only logs a logout notice. Any
 * other kind logs a login notice and then calls the fragment's onShow. Both notices are logged
 * only while ShopUtils.logger is set.
 */
package com.mi.global.shop.base

import androidx.lifecycle.Observer
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import app.common.ShopUtils

class LiveEventObserver(val fragment: BaseFragment, val kind: Int) : Observer<String> {

    override fun onChanged(event: String) {
        if (kind == 0) {
            if (ShopUtils.logger != null) {
                LogUtil.d(
                    "ShopSdkUtil",
                    "ShopSDK Log is:\n TAG: Presenter \n LEVEL: 3 \n Message: LiveEventBus, NOTIFY_USER_LOG_OUT"
                )
            }
        } else {
            if (ShopUtils.logger != null) {
                LogUtil.d(
                    "ShopSdkUtil",
                    "ShopSDK Log is:\n TAG: Presenter \n LEVEL: 3 \n Message: LiveEventBus, NOTIFY_USER_LOGIN"
                )
            }
            // onShow runs on every login event, whether or not the logger is set.
            fragment.onShow()
        }

    }
}
