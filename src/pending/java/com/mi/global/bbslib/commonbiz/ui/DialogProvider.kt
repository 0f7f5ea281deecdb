/*
 * Builds one dialog-related object for the activity on demand, chosen by kind, and returns it as
 * Any, so callers must cast the result.
 */
package com.mi.global.bbslib.commonbiz.ui

import com.alibaba.android.arouter.launcher.ARouter
import com.mi.global.bbslib.commonbiz.view.CommonDialogView
import com.mi.global.bbslib.commonui.LoadingDialog3
import com.mi.global.bbslib.commonui.StyleResources

// kind selects which object is created for the activity; the last kind opens the report page.
class DialogProvider(
    val activity: CommonBaseActivity,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                CommonDialogView(activity)
            }

            1 -> {
                LoadingDialog3(activity, StyleResources.cuShareDialogStyle)
            }

            2 -> {
                CommonDialogHelper(activity)
            }

            else -> {
                // Navigates to the report route with the view model's current aid and returns
                // Unit, so callers receive no object.
                ARouter.getInstance().build("/post/newReport")
                    .withLong("aid", activity.commonViewModel.currentAid).navigation()
                Unit
            }
        }
    }
}
