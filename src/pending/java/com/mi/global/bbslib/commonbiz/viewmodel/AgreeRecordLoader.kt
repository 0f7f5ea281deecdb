package com.mi.global.bbslib.commonbiz.viewmodel

suspend fun TopicListViewModel.agreeRecord(recordId: Int, isAgree: Boolean) {
    // The update result is published on errorLiveData.
    errorLiveData.value = repo.updateRecordStatus(recordId, isAgree)
}
