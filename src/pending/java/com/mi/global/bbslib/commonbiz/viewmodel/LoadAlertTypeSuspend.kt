package com.mi.global.bbslib.commonbiz.viewmodel

class LoadAlertTypeSuspend(private val isClickType: Boolean,
                           private val viewModel:  PostActionViewModel){
    suspend operator fun invoke(){
        // The type string sent is "click" when isClickType is true, otherwise "alert".
        viewModel.alertTypeData.value = viewModel.repo.reportSuspend(if (isClickType) "click" else "alert")
    }
}
