package com.mi.global.bbslib.postdetail.util

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.mi.global.bbslib.postdetail.adapter.PublishMediaAdapter
import com.mi.global.bbslib.postdetail.view.ImageDragRecyclerView
import com.google.android.material.search.ViewTouchListener

class ImageDragManager(
    val recyclerView: ImageDragRecyclerView,
    val adapter: PublishMediaAdapter,
    val container: FrameLayout
) {
    var dragTarget: ImageView? = null
    var downX: Float = 0f
    var downY: Float = 0f
    var dragging = false
    var targetPosition = RecyclerView.NO_POSITION
    /**
     * Cleared on every reset together with the overlay container.
     */
    val pendingItems = ArrayList<Any>()

    val itemTouchHelper = ItemTouchHelper(ImageDragCallback(this))

    init {
        itemTouchHelper.attachToRecyclerView(recyclerView)
        // Attaching the helper before the touch listener is set means the listener installed on
        // the recycler view can drive the helper.
        recyclerView.customTouchListener = ViewTouchListener(this, 5)
    }

    fun reset() {
        // Drag overlay views are removed and hidden, leaving the manager ready for the next drag.
        container.removeAllViews()
        container.visibility = View.GONE
        dragging = false
        dragTarget = null
        pendingItems.clear()
    }

    fun isDraggable(position: Int): Boolean {
        if (position < 0 || position >= adapter.items.size) return false
        val model = adapter.items[position]
        // Item types 0 and 2 are fixed in place; out-of-range positions are never draggable.
        return model.itemType != 0 && model.itemType != 2
    }

    /** Ends the dragging when the screen closes: the overlay is cleared and the helper leaves the list. */
    fun release() {
        reset()
        itemTouchHelper.attachToRecyclerView(null)
    }
}
