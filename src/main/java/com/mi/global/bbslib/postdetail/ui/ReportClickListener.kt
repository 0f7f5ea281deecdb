/*
 * Handles clicks on the report screen by id: id 0 shows the loading dialog and, behind a login
 * check, runs a report task chosen by the report type; any other id closes the screen with
 * RESULT_OK.
 */
package com.mi.global.bbslib.postdetail.ui

import android.app.Activity
import android.view.View

class ReportClickListener(val activity: ReportActivity, val id: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (id) {
            0 -> {
                val reportType = activity.reportType
                activity.showLoadingDialog()
                // Only types 3 and 4 start a task; for any other type only the loading dialog is
                // shown.
                if (reportType != 3) {
                    if (reportType == 4) {
                        activity.mustLogin { ReportActivityTask(activity, 3)() }
                    }
                } else {
                    // Type 3 runs task id 2 and type 4 runs task id 3.
                    activity.mustLogin { ReportActivityTask(activity, 2)() }
                }
            }
            1 -> {
                // The caller sees the report screen closed normally.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            else -> {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }
}
