/*
 * Loads one event's data by id on the IO dispatcher and exposes it through loadingData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun EventViewModel.fetchEventData(eventId: Int) {
        val model =
            withContext(Dispatchers.IO) {
                repo.getEventData(eventId)
            }
        loadingData.value = model
    }
