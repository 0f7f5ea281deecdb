/*
 * Every checked change re-evaluates the email screen's submit state. Both action codes call
 * updateSubmitState, so the action value makes no difference to the result.
 */
package com.mi.global.bbslib.me.ui

import android.widget.CompoundButton

class EditEmailCheckListener(
    private val activity: EditEmailActivity,
    private val action: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (action) {
            0 -> activity.updateSubmitState()
            else -> {
                activity.updateSubmitState()
            }
        }
    }

}
