/*
 * Resolves one of the alert dialog's views by kind, for use as a lazy initializer: 0 is the title,
 * 1 the list, 2 the horizontal button layout, and any other value the vertical one.
 */
package com.mi.global.bbslib.commonui

import androidx.recyclerview.widget.RecyclerView
import android.widget.LinearLayout

internal class CommonAlertDialogViews(
    private val dialog: CommonAlertDialog,
    private val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        0 -> dialog.findViewById<CommonTextView>(IdResources.alertTitle)
        1 -> dialog.findViewById<RecyclerView>(IdResources.alertList)
        2 -> dialog.findViewById<LinearLayout>(IdResources.alertBtnHorizontalLayout)
        else -> dialog.findViewById<LinearLayout>(IdResources.alertBtnVerticalLayout)
    }
}
