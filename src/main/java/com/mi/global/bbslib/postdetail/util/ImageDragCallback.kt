/*
 * Drives ItemTouchHelper drags in the media list, letting only positions that
 * ImageDragManager.isDraggable accepts be picked up or dropped onto. Each move is applied to both
 * the adapter's selectedViews and items lists, after which items are renumbered so ts follows list
 * order. The reached position is written into the manager's targetPosition, which the manager
 * reads when the finger lifts. A picked-up item is scaled to 1.12, and clearView restores it and
 * resets the manager.
 */
package com.mi.global.bbslib.postdetail.util

import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.mi.global.bbslib.postdetail.adapter.PublishMediaAdapter

/**
 * Drag flags cover all four directions and swipe flags are 0, so items can be dragged in a grid
 * but never swiped away.
 */
class ImageDragCallback(val dragManager: ImageDragManager) :
    ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0) {
    
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Either position can be NO_POSITION (-1), and the range checks below then skip the
        // corresponding list update.
        val fromPos = viewHolder.absoluteAdapterPosition
        val toPos = target.absoluteAdapterPosition
        val adapter = dragManager.adapter
        
        // 同步移动 selectedViews 中的项目
        if (fromPos in 0 until adapter.selectedViews.size && 
            toPos in 0 until adapter.selectedViews.size) {
            // Each list is range-checked on its own, so when selectedViews is shorter than items a
            // move can reorder items alone.
            PublishMediaAdapter.moveItem(fromPos, toPos, adapter.selectedViews)
        }

        // 更新数据源中的项目位置
        if (fromPos >= 0 && fromPos < adapter.items.size && toPos >= 0 && toPos < adapter.items.size) {
            // The data is moved before notifyItemMoved so the adapter already holds the new order
            // when the change is announced.
            PublishMediaAdapter.moveItem(fromPos, toPos, adapter.items)
            adapter.notifyItemMoved(fromPos, toPos)
            // 按新顺序重新设置所有项目的 ts
            adapter.items.forEachIndexed { index, imageModel ->
                imageModel.ts = index.toLong()
            }
        }
        
        // This is set even when both range checks failed; the manager checks it against
        // pendingItems before using it.
        dragManager.targetPosition = toPos
        // Returning true tells ItemTouchHelper the move happened, so the dragged holder is treated
        // as now sitting at toPos.
        return true
    }

    /**
     * A drag can pass over but never swap with a non-draggable position, so items with itemType 0
     * or 2 keep their places.
     */
    override fun canDropOver(
        recyclerView: RecyclerView,
        current: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = dragManager.isDraggable(target.absoluteAdapterPosition)

    /**
     * Zero flags keep ItemTouchHelper from starting a drag on a non-draggable holder; all other
     * holders get the SimpleCallback flags.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val position = viewHolder.absoluteAdapterPosition
        return if (dragManager.isDraggable(position)) {
            super.getMovementFlags(recyclerView, viewHolder)
        } else {
            ItemTouchHelper.Callback.makeMovementFlags(0, 0)
        }
    }

    /**
     * Every drag animation lasts 200 ms, the same length as the manager's fly-back animation.
     */
    override fun getAnimationDuration(
        recyclerView: RecyclerView,
        animationType: Int,
        animateDx: Float,
        animateDy: Float
    ): Long = 200L

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // While the list is computing layout, the view is not restored and the manager is not
        // reset.
        if (!recyclerView.isComputingLayout) {
            viewHolder.itemView.apply {
                scaleX = 1f
                scaleY = 1f
                visibility = View.VISIBLE
            }
            dragManager.reset()
        }
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // Only a starting drag scales the view; the idle call arrives with a null holder, and the
        // scale is undone in clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            viewHolder?.itemView?.scaleX = 1.12f
            viewHolder?.itemView?.scaleY = 1.12f
        }
    }

    /**
     * With long press off, a drag begins only when ItemTouchHelper.startDrag is called explicitly.
     */
    override fun isLongPressDragEnabled(): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // No implementation needed
    }
}
