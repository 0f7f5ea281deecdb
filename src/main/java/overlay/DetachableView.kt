package overlay

import android.view.View

/**
 * Holds a view that is taken out of its parent when it is dismissed.
 */
interface DetachableView {
    val view: View
}
