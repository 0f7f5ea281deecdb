/*
 * Loads notification categories for UserRepo through meApiService2, returning what awaitCall
 * yields.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.NotificationModel

suspend fun UserRepo.notifications(): NotificationModel {
    return network.awaitCall(network.meApiService2.getNotificationCategories())
}
