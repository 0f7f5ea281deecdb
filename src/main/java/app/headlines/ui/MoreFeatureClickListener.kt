/*
 * Sends a click on a feature row to one of the view's three nullable callbacks, chosen by type,
 * and passes along the row's thread.
 */
package app.headlines.ui

import android.view.View
import com.mi.global.bbslib.commonbiz.model.HeadlinesModel
import com.mi.global.bbslib.headlines.view.HeadlinesMoreFeatureView

class MoreFeatureClickListener(
    private val featureView: HeadlinesMoreFeatureView,
    private val item: HeadlinesModel.Data.Thread,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any type other than 0 or 1 falls to the like callback, and a null callback makes the
        // click do nothing.
        when (type) {
            0 -> featureView.onItemClickListener?.invoke(item)
            1 -> featureView.onMoreClickListener?.invoke(item)
            else -> featureView.onLikeClickListener?.invoke(item)
        }
    }
}
