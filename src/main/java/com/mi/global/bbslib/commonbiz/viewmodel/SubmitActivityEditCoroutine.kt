/*
 * Submits an activity edit through XfcActivityEditCoroutine and publishes the result in listData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.XfcActivityEditModel

suspend fun XfcListViewModel.submitActivityEdit(activityId: Long?, activityModel: XfcActivityEditModel) {
    // A null activityId is passed on as it is.
    val result = com.mi.global.bbslib.commonbiz.network.repos.XfcActivityEditCoroutine(activityModel, activityId)()
    listData.value = result
}
