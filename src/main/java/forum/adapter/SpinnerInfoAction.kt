package forum.adapter

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import android.view.View
import com.mi.global.bbslib.commonbiz.model.PostListItemWrapper

/**
 * Gives a sort control the accessibility text, Spinner role and state description of a drop-down.
 */
class SpinnerInfoAction(val item: PostListItemWrapper, val stateDesc: String, val kind: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The view is cast but not used, and a non-View still throws.
        p1 as View
        // Both kinds set the same three node fields.
        return when (kind) {
            0 -> {
                val info = p2 as AccessibilityNodeInfoCompat
                info.text = item.sortText
                info.className = "android.widget.Spinner"
                info.stateDescription = stateDesc
                Unit
            }
            else -> {
                val info: AccessibilityNodeInfoCompat = p2 as AccessibilityNodeInfoCompat
                info.text = item.sortText
                info.className = "android.widget.Spinner"
                info.stateDescription = stateDesc
                Unit
            }
        }
    }
}
