/*
 * Marks a line item's checkbox for accessibility services as the opposite of its current checked
 * state.
 */
package app.ui.callbacks

import android.view.View
import android.widget.CheckBox
import app.ui.binding.LineItemBinding
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * thirdView must be a CheckBox or the cast throws; every type branch negates isChecked the same
 * way.
 */
class CheckBoxToggleAction(val binding: LineItemBinding, val type: Int) : (View, AccessibilityNodeInfoCompat) -> Unit {
    override fun invoke(view: View, info: AccessibilityNodeInfoCompat) {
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
