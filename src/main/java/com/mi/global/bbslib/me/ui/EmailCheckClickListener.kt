/*
 * Click listener that flips one of the form's two check boxes and then asks the activity to
 * refresh its submit state.
 */
package com.mi.global.bbslib.me.ui

import android.view.View
import app.databinding.FormEditBinding

class EmailCheckClickListener(val binding: FormEditBinding, val activity: EditEmailActivity, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Modes 0 and 1 both toggle checkBoxFirst, and any other mode (for example 2) toggles
        // checkBoxSecond.
        when (mode) {
            0 -> {
                val checkBox = binding.checkBoxFirst
                checkBox.isChecked = !checkBox.isChecked
                // Called after the toggle, so the activity sees the new checked value.
                activity.updateSubmitState()
            }
            1 -> {
                val checkBox = binding.checkBoxFirst
                checkBox.isChecked = !checkBox.isChecked
                activity.updateSubmitState()
            }
            else -> {
                val checkBox = binding.checkBoxSecond
                checkBox.isChecked = !checkBox.isChecked
                activity.updateSubmitState()
            }
        }
    }
}
