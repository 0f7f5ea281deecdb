/*
 * Runs the action for one activity list item. Type 0 marks the item as selected and requests its
 * details for the cached user id; any other type opens the report route with the item's id passed
 * as activityId.
 */
package com.mi.global.bbslib.discover.ui

import com.mi.global.bbslib.commonbiz.model.ActivityListModel
import com.mi.global.bbslib.commonbiz.utils.UserCache

class ActivityItemAction(val fragment: ActivityMainFragment, val item: ActivityListModel.Data.ActivityItem, val type: Int) : Function0<Unit> {
    override fun invoke() {
        when(type) {
            0 -> {
                fragment.selectedActivityId = item.id
                fragment.activityViewModel.requestActivity(
                    item.id,
                    UserCache.getUserId()
                )
            }
            else -> {
                val path = "/post/report"
                fragment.buildPostcard(path).withLong("activityId", item.id).navigation()
            }
        }
    }
}
