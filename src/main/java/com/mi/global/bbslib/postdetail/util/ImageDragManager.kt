/*
 * Joins an ImageDragRecyclerView and its PublishMediaAdapter to an ItemTouchHelper and to a
 * FrameLayout overlay that holds a floating copy of the dragged image. Construction attaches the
 * helper and routes the list's custom touch events to onDragTouch. While moves happen, the
 * callback writes targetPosition. On release, the overlay copy animates to the offset stored at
 * that index in pendingItems, and reset then empties and hides the overlay. release detaches the
 * helper when dragging is no longer wanted.
 */
package com.mi.global.bbslib.postdetail.util

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.mi.global.bbslib.postdetail.adapter.PublishMediaAdapter
import com.mi.global.bbslib.postdetail.view.ImageDragRecyclerView
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.MotionEvent

class ImageDragManager(
    val recyclerView: ImageDragRecyclerView,
    val adapter: PublishMediaAdapter,
    val container: FrameLayout
) {
    /**
     * The overlay view that follows the finger; null when no drag is under way.
     */
    var dragTarget: ImageView? = null
    /**
     * downX and downY hold the last raw screen point, so each move applies only the change since
     * the previous event.
     */
    var downX: Float = 0f
    var downY: Float = 0f
    /**
     * Moves translate dragTarget only while this is true.
     */
    var dragging = false
    /**
     * Starts as NO_POSITION and is left unchanged by reset, so it keeps the last value the
     * callback wrote.
     */
    var targetPosition = RecyclerView.NO_POSITION
    /**
     * Indexed by adapter position; the entry at targetPosition must be an IntArray with the x then
     * y translation, or the cast or indexing in onDragTouch throws.
     */
    val pendingItems = ArrayList<Any>()

    /**
     * The callback receives this manager, so both share targetPosition and reset.
     */
    val itemTouchHelper = ItemTouchHelper(ImageDragCallback(this))

    init {
        itemTouchHelper.attachToRecyclerView(recyclerView)
        recyclerView.customTouchListener = View.OnTouchListener { _, event -> onDragTouch(event) }
    }

    /**
     * The list's touches while an image is dragged: the dragged copy follows the finger (per-event
     * steps, as the down point moves on after each move), and on release it flies back to its slot
     * and the overlay is cleared.
     */
    private fun onDragTouch(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val view = dragTarget
                if (dragging && view != null) {
                    // With a down at raw x 100 and a move to 130, the view shifts 30; downX then
                    // becomes 130, so a later move to 140 adds only 10.
                    view.translationX += event.rawX - downX
                    view.translationY += event.rawY - downY
                }
                downX = event.rawX
                downY = event.rawY
            }
            else -> {
                // Any action other than down or move, such as up or cancel, ends the drag; without
                // a valid index or a drag view, nothing animates and the overlay stays.
                val index = targetPosition.takeIf { it in 0 until pendingItems.size } ?: return false
                val offset = pendingItems[index] as IntArray
                val view = dragTarget ?: return false
                view.animate()
                    .translationX(offset[0].toFloat())
                    .translationY(offset[1].toFloat())
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(200L)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            // The overlay is cleared only after the fly-back ends, so the copy is
                            // not removed mid-flight.
                            reset()
                        }
                    })
                    .start()
            }
        }
        return false
    }

    /**
     * Called both from the callback's clearView and after the fly-back, so it may run twice; a
     * second run just clears already-empty state.
     */
    fun reset() {
        container.removeAllViews()
        container.visibility = View.GONE
        dragging = false
        dragTarget = null
        pendingItems.clear()
    }

    fun isDraggable(position: Int): Boolean {
        if (position < 0 || position >= adapter.items.size) return false
        val model = adapter.items[position]
        // Out-of-range positions, including NO_POSITION, and items of type 0 or 2 can never be
        // dragged.
        return model.itemType != 0 && model.itemType != 2
    }

    /** Ends the dragging when the screen closes: the overlay is cleared and the helper leaves the list. */
    fun release() {
        reset()
        itemTouchHelper.attachToRecyclerView(null)
    }
}
