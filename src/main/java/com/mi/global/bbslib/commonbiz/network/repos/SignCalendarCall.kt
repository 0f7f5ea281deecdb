/*
 * Fetches the check-in calendar for one year and month, tagged with sensorsId, via
 * headlinesApiService2.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.UserSignCalendarModel

suspend fun SignRepo.signCalendar(
    year: Int,
    month: Int,
    sensorsId: String
): UserSignCalendarModel {
    return network.awaitCall(network.headlinesApiService2.getUserCheckInCalendar(year, month, sensorsId))
}
