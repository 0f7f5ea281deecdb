/*
 * Handles each flow value as a DeleteAccountDataEvent: logs it, then opens the deletion waiting
 * page using the activity as the navigation context; navigation errors are caught and logged.
 */
package com.mi.global.bbs

import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.commonbiz.eventbus.DeleteAccountDataEvent
import kotlinx.coroutines.flow.FlowCollector
import router.RouteNavigator

class BBSMainActivityCollectWhenStartedCollector<T>(
    private val activity: BBSMainActivity
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast sits outside the try, so null or any other type throws and ends collection.
        val event = value as DeleteAccountDataEvent
        LogUtil.d("BBSMainActivity", "handleDeleteAccountDataEvent")
        try {
            RouteNavigator.getInstance()
            // Opens the waiting page for the account deletion, passing the event's error code.
            RouteNavigator.build("/me/userWait")
                .withInt("errCode", event.errCode)
                .navigation(activity)
        } catch (t: Throwable) {
            LogUtil.e("BBSMainActivity", "navigation error:" + t.message)
        }
    }
}
