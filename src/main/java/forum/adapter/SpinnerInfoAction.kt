/*
 * Describes a view to accessibility services as a spinner. It sets the node's text to the item's
 * sort text, its class name to android.widget.Spinner and its state description to stateDesc.
 */
package forum.adapter

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import android.view.View
import com.mi.global.bbslib.commonbiz.model.PostListItemWrapper

class SpinnerInfoAction(val item: PostListItemWrapper, val stateDesc: String, val kind: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(view: Any?, nodeInfo: Any?): Any? {
        // The view is cast before the kind check, so a non-View argument fails for every kind.
        view as View
        return when (kind) {
            0 -> {
                val info = nodeInfo as AccessibilityNodeInfoCompat
                info.text = item.sortText
                info.className = "android.widget.Spinner"
                info.stateDescription = stateDesc
                Unit
            }
            else -> {
                val info: AccessibilityNodeInfoCompat = nodeInfo as AccessibilityNodeInfoCompat
                info.text = item.sortText
                info.className = "android.widget.Spinner"
                info.stateDescription = stateDesc
                Unit
            }
        }
    }
}
