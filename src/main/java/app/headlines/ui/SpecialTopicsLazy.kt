/*
 * Picks, by type, one of four views inside a HeadlinesSpecialTopicsView, or builds a new
 * SpecialTopicsAdapter or layout manager, and returns Any for callers to cast.
 */
package app.headlines.ui

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.headlines.HeadlineIds
import com.mi.global.bbslib.commonbiz.view.HIndicator
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.headlines.view.HeadlinesSpecialTopicsView
import headlines.SpecialTopicsAdapter

class SpecialTopicsLazy(
    private val featureView: HeadlinesSpecialTopicsView,
    private val type: Int
) : Function0<Any> {

    override fun invoke(): Any {
        return when (type) {
            0 -> featureView.findViewById<CommonTextView>(
                HeadlineIds.tvTitle
            )

            1 -> featureView.findViewById<View>(
                HeadlineIds.scrollHost
            )

            2 -> featureView.findViewById<RecyclerView>(
                HeadlineIds.specialList
            )

            3 -> featureView.findViewById<HIndicator>(
                HeadlineIds.indicator
            )

            // Type 4 builds the adapter. Any other unmatched type builds a horizontal grid with
            // two spans, which stacks items two per column: 0 and 1, then 2 and 3.
            4 -> SpecialTopicsAdapter(featureView)

            else -> GridLayoutManager(
                featureView.context,
                2,
                GridLayoutManager.HORIZONTAL,
                false
            )
        }
    }

}
