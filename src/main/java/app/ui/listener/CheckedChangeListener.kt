package app.ui.listener

import android.view.KeyEvent
import android.widget.CompoundButton
import com.google.android.material.chip.Chip
import com.mi.global.bbslib.commonbiz.model.XfcSyncModel
import com.mi.global.bbslib.me.ui.XfcActEditActivity

class CheckedChangeListener(val target: KeyEvent.Callback, val type: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        when (type) {
            // Type 0 is the Chip's own checked listener, which the Chip registers itself; every
            // other type value assumes the target is an XfcActEditActivity, and the cast fails on
            // anything else.
            0 -> target as Chip
            else -> {
                (target as XfcActEditActivity).apply {
                    secondaryAdapter.items.forEach {
                        (it as XfcSyncModel).isCanSwitch = !isChecked
                    }
                    secondaryAdapter.notifyDataSetChanged()
                    activityModel.syncXfcList = secondaryAdapter.getCheckedXfcIds()
                    // Checked stores 1 and unchecked stores 2 in allManageXfc; items stay
                    // switchable only while the box is unchecked.
                    activityModel.allManageXfc = if (!isChecked) 2 else 1
                    updateSubmitState()
                }
            }
        }
    }
}
