/*
 * Supplies one child of the collections section on demand. Kinds 0 and 1 give the tab and list
 * RecyclerViews, 2 and 3 give the title and tab-more TextViews, and any other kind gives the
 * tvMore ImageView. Each invoke runs a fresh findViewById, so it returns null when the id is
 * absent from the layout.
 */
package app.headlines.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mi.global.bbslib.headlines.view.HeadlinesCollectionsView
import app.headlines.HeadlineIds

// Resolves one child view of the collections section, selected by kind.
class CollectionsViewLookup(
    val collectionsView: HeadlinesCollectionsView,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        val view: View = collectionsView
        return when (kind) {
            0 -> {
                view.findViewById<RecyclerView>(HeadlineIds.collections_tab)
            }

            1 -> {
                view.findViewById<RecyclerView>(HeadlineIds.collections_list)
            }

            2 -> {
                view.findViewById<TextView>(HeadlineIds.tvTitle)
            }

            3 -> {
                view.findViewById<TextView>(HeadlineIds.tvTabMore)
            }

            else -> {
                // Any kind outside 0 to 3, negatives included, falls through to this branch.
                view.findViewById<ImageView>(HeadlineIds.tvMore)
            }
        }
    }
}
