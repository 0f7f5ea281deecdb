/*
 * Fills in an accessibility node's checked state for one bound list item, acting as a two-argument
 * callback whose second argument is the node. The type number given to the constructor picks which
 * model class the bound item is cast to and which of its fields feed the node, so the number and
 * the item's class must agree or the cast throws. Any type outside 0 to 6 falls through to the
 * SelectableItem branch. The first argument is never read, and every call returns Unit.
 */
package app.adapter

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.mi.global.bbslib.commonbiz.model.HobbyListModel
import com.mi.global.bbslib.commonbiz.model.InterestedItemNode
import com.mi.global.bbslib.commonbiz.model.NotifyListModel
import com.mi.global.bbslib.commonbiz.model.RecFourmModel
import com.mi.global.bbslib.commonbiz.model.RecUserModel
import com.mi.global.bbslib.commonbiz.model.XfcSyncModel
import com.mi.global.bbslib.commonbiz.model.nick.UiTextCell
import viewholder.SelectableItem

class CheckedItemAction(private val boundItem: Any?, private val type: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Each branch casts e to AccessibilityNodeInfoCompat, so passing any other kind of object
     * throws ClassCastException.
     */
    override fun invoke(view: Any?, e: Any?): Any {
        when (type) {
            0 -> {
                val tag = boundItem as UiTextCell
                (e as AccessibilityNodeInfoCompat).apply {
                    setChecked(tag.isSelected)
                }
            }

            1 -> {
                val item = boundItem as HobbyListModel.HobbyItem
                (e as AccessibilityNodeInfoCompat).apply {
                    // A null isChecked counts as unchecked, the same as false.
                    setChecked(item.isChecked == true)
                    // Only this branch also sets the node's text, using the hobby name.
                    setText(item.favourite_hobby)
                }
            }

            2 -> {
                val item = boundItem as NotifyListModel.Data.NotifyItem
                (e as AccessibilityNodeInfoCompat).apply {
                    // Only status 1 marks the node checked; 0, 2, null or any other value leaves
                    // it unchecked.
                    setChecked(item.status == 1)
                }
            }

            3 -> {
                val item = boundItem as XfcSyncModel
                (e as AccessibilityNodeInfoCompat).apply {
                    // The node is made checkable only when the item allows switching, but the
                    // checked flag is set either way.
                    setCheckable(item.isCanSwitch)
                    setChecked(item.isCheck)
                }
            }

            4 -> {
                val item = boundItem as InterestedItemNode
                (e as AccessibilityNodeInfoCompat).apply {
                    setChecked(item.isChecked ?: false)
                }
            }

            5 -> {
                val item = boundItem as RecFourmModel.Item
                (e as AccessibilityNodeInfoCompat).apply {
                    setChecked(item.isChecked == true)
                }
            }

            6 -> {
                val item = boundItem as RecUserModel.Item
                (e as AccessibilityNodeInfoCompat).apply {
                    setChecked(item.isChecked == true)
                }
            }

            else -> {
                val tag = boundItem as SelectableItem
                (e as AccessibilityNodeInfoCompat).apply {
                    setChecked(tag.isSelected)
                }
            }
        }
        return Unit
    }
}
