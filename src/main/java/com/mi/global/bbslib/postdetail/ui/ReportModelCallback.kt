/*
 * Callback that takes a result value: ids 0 and 1 pass the code of that BasicModel to
 * onReportResult, and other ids enable the submit button on the title bar again.
 */
package com.mi.global.bbslib.postdetail.ui

import com.mi.global.bbslib.commonbiz.model.BasicModel

class ReportModelCallback(val activity: ReportActivity, val id: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (id) {
            0 -> {
                // A null or non-BasicModel value makes this cast throw.
                val model = value as BasicModel
                activity.onReportResult(model.code)
            }
            1 -> {
                val model = value as BasicModel
                activity.onReportResult(model.code)
            }
            else -> {
                activity.binding.pageTitleBar.rightSubmitButton.setEnabled(true)
            }
        }
        // Unit is returned so the callback fits the (Any?) -> Any? type.
        return Unit
    }
}
