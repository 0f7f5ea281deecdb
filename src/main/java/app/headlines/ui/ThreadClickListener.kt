/*
 * Binds one thread to a click. On each click it calls the feature view's more, like or item
 * callback for kind 0, kind 1 or any other kind, and passes the thread. When that callback is
 * null, the click does nothing.
 */
package app.headlines.ui

import android.view.View
import com.mi.global.bbslib.commonbiz.model.HeadlinesModel
import com.mi.global.bbslib.headlines.view.HeadlinesFeatureView

// Forwards a click on a feature item to the listener selected by kind.
class ThreadClickListener(
    val featureView: HeadlinesFeatureView,
    val thread: HeadlinesModel.Data.Thread,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                featureView.onMoreClickListener?.invoke(thread)
            }

            1 -> {
                featureView.onLikeClickListener?.invoke(thread)
            }

            else -> {
                featureView.onItemClickListener?.invoke(thread)
            }
        }
    }
}
