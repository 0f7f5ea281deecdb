/*
 * Passes a switch's checked state to the publish activity's view model: mode 0 sets the TC flag,
 * and any other mode sets the EDM flag.
 */
package app.ui.callbacks

import android.widget.CompoundButton
import com.mi.global.bbslib.postdetail.ui.PublishActivity

class PublishSwitchListener(val activity: PublishActivity, val mode: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        when (mode) {
            0 -> activity.viewModel.setTcEnable(isChecked)
            else -> activity.viewModel.setEdmEnable(isChecked)
        }
    }
}
