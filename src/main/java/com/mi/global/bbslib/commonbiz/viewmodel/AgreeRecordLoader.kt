package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.updateRecordStatus

suspend fun TopicListViewModel.agreeRecord(recordId: Int, isAgree: Boolean) {
    // The update (xfc/rights/update-isAgree, record_status 1 or 3) is published on auditLiveData.
    auditLiveData.value = repo.updateRecordStatus(isAgree, recordId)
}
