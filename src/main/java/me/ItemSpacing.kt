package me

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import provider.ItemDataProvider

/**
 * Gives the rows whose adapter positions the provider lists leftSpace and rightSpace pixels at
 * their sides; other rows stay edge to edge.
 */
class ItemSpacing : RecyclerView.ItemDecoration() {
    var leftSpace = 0
    var rightSpace = 0
    var dataProvider: ItemDataProvider? = null

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && dataProvider?.items?.contains(position) == true) {
            outRect.left = leftSpace
            outRect.right = rightSpace
        }
    }
}
