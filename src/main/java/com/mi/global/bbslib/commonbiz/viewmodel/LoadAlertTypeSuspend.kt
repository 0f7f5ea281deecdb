/*
 * Posts ReportSuspend's result for the "click" or "alert" type to alertTypeData, as a suspend ()
 * -> Unit.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

class LoadAlertTypeSuspend(private val isClickType: Boolean,
                           private val viewModel:  CommonViewModel, completion: Any? = null) : suspend () -> Unit {
    override suspend operator fun invoke(){
        viewModel.alertTypeData.value = com.mi.global.bbslib.commonbiz.network.repos.ReportSuspend(if (isClickType) "click" else "alert")
    }
}
