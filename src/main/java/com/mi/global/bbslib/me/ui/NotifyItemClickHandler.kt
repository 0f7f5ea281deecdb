/*
 * Handles a tap on a notification settings item by resetting the activity's paging to the first
 * page and updating the push setting for the item's position and type.
 */
package com.mi.global.bbslib.me.ui

import com.mi.global.bbslib.commonbiz.model.NotifyListModel

class NotifyItemClickHandler(
    val activity: PushNotificationActivity,
    val item: NotifyListModel.Data.NotifyItem,
    val position: Int,
    val kind: Int
) : Function0<Any> {

    override fun invoke(): Any {
        // Both branches run identical steps, so kind has no effect on the result.
        when (kind) {
            0 -> {
                activity.pageIndex = 1
                activity.updatePushSetting(position, 1, item.type)
            }
            else -> {
                activity.pageIndex = 1
                activity.updatePushSetting(position, 1, item.type)
            }
        }
        return Unit
    }
}
