/*
 * Supplies one of five objects for a HeadlinesMoreFeatureView, chosen by type, through a
 * no-argument function that returns Any, so it can serve as a lazy initializer; callers must cast
 * the result.
 */
package app.headlines.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.headlines.HeadlineIds
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.headlines.view.HeadlinesMoreFeatureView

class MoreFeatureLazy(
    private val featureView: HeadlinesMoreFeatureView,
    private val type: Int
) : Function0<Any> {

    override fun invoke(): Any {
        return when (type) {
            0 -> featureView.findViewById<View>(
                HeadlineIds.scrollHost
            )

            1 -> featureView.findViewById<RecyclerView>(
                HeadlineIds.featureMoreList
            )

            2 -> featureView.findViewById<CommonTextView>(
                HeadlineIds.tvFeatureMore
            )

            // Types 3 and above build a new object on each call: an adapter for 3, and a
            // horizontal, non-reversed linear layout manager for any other type.
            3 -> MoreFeatureAdapter(featureView)
            else -> LinearLayoutManager(
                featureView.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        }
    }
}
