/*
 * Requests the notification list from the user service and passes type, limit and after exactly as
 * given; nothing is checked here, so empty or out-of-range values reach the server as they are.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.NotificationListModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

class FetchNotificationList(
    private val holder: UserRepo,
    private val type: String,
    private val limit: Int,
    private val after: String

) {

    suspend operator fun invoke(): NotificationListModel {
        return holder.network.awaitCall(
            ApiServices.getMeApiService2().getNotificationList(
                type,
                limit,
                after
            )
        )
    }

}
