/*
 * Kind 0 dismisses the DatePickerDialog; any other kind first passes dialog.time to timeFormatter,
 * if one is set, then dismisses.
 */
package com.mi.global.bbslib.commonbiz.view

import android.view.View

class DialogClickListener(val dialog: DatePickerDialog, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                dialog.dismiss()
            }
            else -> {
                if (dialog.timeFormatter != null) {
                    dialog.timeFormatter?.invoke(dialog.time)
                }
                dialog.dismiss()
            }
        }
    }
}
