/*
 * Supplies parts of the feature section by kind. Kind 0 finds the feature RecyclerView, kind 1
 * creates a HeadlinesFeatureAdapter bound to this view, and any other kind creates a two-column
 * GridLayoutManager. Every kind above 0 returns a new object on each call.
 */
package app.headlines.ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mi.global.bbslib.headlines.view.HeadlinesFeatureView
import app.headlines.HeadlineIds

// Creates or resolves one part of the feature section, selected by kind.
class FeatureViewLookup(
    val featureView: HeadlinesFeatureView,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        val view = featureView
        return when (kind) {
            0 -> {
                view.findViewById<RecyclerView>(HeadlineIds.featureList)
            }

            1 -> {
                HeadlinesFeatureAdapter(view)
            }

            else -> {
                GridLayoutManager(view.context, 2)
            }
        }
    }
}
