/*
 * Resolves one view of an alert host on demand: invoke() maps the integer kind fixed at
 * construction to a view id and returns that view from the host's findViewById. Kinds 0 to 9 each
 * name one view, and any other value, negative ones included, yields alertThemesAppTitle2.
 */
package com.mi.global.bbslib.postdetail.view

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.mi.global.bbslib.commonui.CommonTextView
import app.res3.ViewIds

class AlertViewLookup(val dialog: PostDetailHost, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        // The result is typed Any?, so callers must cast it back to the view type that each branch
        // looks up.
        return when (kind) {
            0 -> dialog.findViewById<CommonTextView>(ViewIds.alertTitle)

            1 -> dialog.findViewById<CommonTextView>(ViewIds.alertThemesAppTitle3)

            2 -> dialog.findViewById<CommonTextView>(ViewIds.alertTip)

            3 -> dialog.findViewById<CommonTextView>(ViewIds.alertOk)

            4 -> dialog.findViewById<AppCompatImageView>(ViewIds.alert_close)

            5 -> dialog.findViewById<CommonTextView>(ViewIds.backToTheme)

            6 -> dialog.findViewById<AppCompatImageView>(ViewIds.alert_top)

            7 -> dialog.findViewById<ConstraintLayout>(ViewIds.cl_middle)

            8 -> dialog.findViewById<CommonTextView>(ViewIds.tv_join_us)

            9 -> dialog.findViewById<CommonTextView>(ViewIds.alertThemesAppTitle1)

            else -> dialog.findViewById<CommonTextView>(ViewIds.alertThemesAppTitle2)
        }
    }
}
