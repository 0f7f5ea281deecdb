/*
 * Forwards a notification switch change. The new value must be an Int or the cast throws; it is
 * stored in the activity's switchState and passed with the captured position and item type to
 * updateNotifySwitch. Both action codes do the same thing.
 */
package com.mi.global.bbslib.me.ui

import com.mi.global.bbslib.commonbiz.model.NotifyListModel

class PushNotificationItemCallback(
    private val activity: PushNotificationActivity,
    private val item: NotifyListModel.Data.NotifyItem,
    private val position: Int,
    private val action: Int
) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                activity.switchState = p1 as Int
                activity.updateNotifySwitch(
                    position,
                    p1,
                    item.type
                )
            }

            else -> {
                activity.switchState = p1 as Int
                activity.updateNotifySwitch(position, p1, item.type)
            }
        }
    }

}
