package app.ui.callbacks

import android.view.View
import android.widget.CheckBox
import app.ui.binding.LineItemBinding
import viewinfo.ViewInfo

/**
 * Every type gives the same result: info gets the opposite of the checkbox's current state, and
 * thirdView must be a CheckBox.
 */
class CheckBoxToggleAction(val binding: LineItemBinding, val type: Int) : (View, ViewInfo) -> Unit {
    override fun invoke(view: View, info: ViewInfo) {
        when(type){
            0->{
                    info.setChecked(!(binding.thirdView as CheckBox).isChecked)
            }
            1->{
                    info.setChecked(!(binding.thirdView as CheckBox).isChecked)
            }
            else->{
                    info.setChecked(!(binding.thirdView as CheckBox).isChecked)
            }
        }
    }
}
