/*
 * Runs after QuillTextProvider posts it. It makes the TextView selectable and attaches one shared
 * ClickableLinkMovementMethod, creating that instance on its first run. Both kinds currently do
 * the same thing.
 */
package postdetail.quill

import android.widget.TextView
import com.mi.global.bbslib.postdetail.util.ClickableLinkMovementMethod

class TextSelectRunnable(
    val textView: TextView,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // The order matters: making a TextView selectable also installs its own movement
                // method, so the link method must be set afterwards to take effect.
                textView.setTextIsSelectable(true)
                // The instance is created only once and then reused by every text view handled
                // here.
                if (ClickableLinkMovementMethod.instance == null) {
                    ClickableLinkMovementMethod.instance = ClickableLinkMovementMethod()
                }
                textView.setMovementMethod(ClickableLinkMovementMethod.instance!!)
            }
            else -> {
                textView.setTextIsSelectable(true)
                if (ClickableLinkMovementMethod.instance == null) {
                    ClickableLinkMovementMethod.instance = ClickableLinkMovementMethod()
                }
                textView.setMovementMethod(ClickableLinkMovementMethod.instance!!)
            }
        }
    }
}
