/*
 * Adds a gap before or after the last column of the horizontal two-row special topics list, with
 * its size taken from HeadlinesSpecialTopicsView.distanceOf.
 */
package app.headlines.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mi.global.bbslib.headlines.view.HeadlinesSpecialTopicsView

class SpecialTopicsSpacing(
    private val start: Boolean,
    private val view: HeadlinesSpecialTopicsView
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val index = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: 0
        // The last column (one or two items) gets the spacing on the chosen side.
        if (itemCount % 2 == 0) {
            // With 6 items the last column holds positions 4 and 5, so both get the gap.
            if (index == itemCount - 2 || index == itemCount - 1) {
                if (start) {
                    // this.view is the topics view field, because the parameter named view is the
                    // child. When start is true the gap goes on the left, otherwise on the right.
                    outRect.left = HeadlinesSpecialTopicsView.distanceOf(this.view)
                } else {
                    outRect.right = HeadlinesSpecialTopicsView.distanceOf(this.view)
                }
            }
        } else {
            // With 5 items only position 4 sits in the last column.
            if (index == itemCount - 1) {
                if (start) {
                    outRect.left = HeadlinesSpecialTopicsView.distanceOf(this.view)
                } else {
                    outRect.right = HeadlinesSpecialTopicsView.distanceOf(this.view)
                }
            }
        }
    }
}
