package app.launch

import android.view.View
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

// kind 0 forwards a (url, reason) pair; any other kind marks the host as a button for accessibility.
class ForwardingCallback(
    val callback: ((Any?, Any?) -> Unit)?,
    val kind: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            // A null callback throws here, and a non-String argument throws ClassCastException
            // rather than being skipped.
            0 -> callback!!.invoke(p1 as String?, p2 as String?)
            else -> {
                val v = p1 as View
                val info = p2 as AccessibilityNodeInfoCompat
                // The role is set before the callback runs, so the callback sees and may override
                // it.
                info.className = "android.widget.Button"
                callback?.invoke(v, info)
            }
        }
    }
}
