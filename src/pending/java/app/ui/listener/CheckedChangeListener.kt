package app.ui.listener

import android.view.KeyEvent
import android.widget.CompoundButton
import com.google.android.material.chip.Chip
import com.mi.global.bbslib.commonbiz.model.XfcSyncModel
import com.mi.global.bbslib.me.ui.XfcActEditActivity

class CheckedChangeListener(val target: KeyEvent.Callback, val type: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        when (type) {
            // Type 0 treats the target as a Chip and hands off to Chip.a; every other type value
            // assumes the target is an XfcActEditActivity, and the cast fails on anything else.
            0 -> Chip.a(target as Chip, button, isChecked)
            else -> {
                (target as XfcActEditActivity).apply {
                    secondaryAdapter.items.forEach {
                        (it as XfcSyncModel).canSwitch = !isChecked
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
