package com.google.android.material.search

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.mi.global.bbslib.postdetail.ui.growth.GrowthPlanNewActivity
import com.mi.global.bbslib.postdetail.util.ImageDragManager

/**
 * Touch listener shared by several screens; [type] selects how [target] handles the event.
 */
class ViewTouchListener(
    val target: Any,
    val type: Int,
) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (type) {
            0 -> {
                // The search view's own touch handling, which it registers itself; no caller here
                // builds this kind.
                target as SearchView
                return false
            }
            1 -> {
                // A text field end icon's own touch handling, which the text field registers
                // itself; no caller here builds this kind.
                return false
            }
            2 -> {
                target as GestureDetector
                // The gesture detector only sees events for a RecyclerView, and other views never
                // consume them.
                return if (v is RecyclerView) {
                    target.onTouchEvent(event)
                } else {
                    false
                }
            }
            3 -> {
                target as LinearLayout
                // A click fires only on release.
                if (event.action == MotionEvent.ACTION_UP) {
                    target.performClick()
                    return false
                }
                return false
            }
            4 -> {
                target as GrowthPlanNewActivity
                return target.binding.pathView.dispatchTouchEvent(event)
            }
            5 -> {
                target as ImageDragManager
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        target.downX = event.rawX
                        target.downY = event.rawY
                        // Returning true on ACTION_DOWN is what makes the later MOVE and UP events
                        // reach this listener.
                        return true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val view = target.dragTarget
                        val isDrag = target.dragging
                        if (isDrag && view != null) {
                            // downX and downY are reset after every move, so dx and dy are
                            // per-event steps rather than totals. For example, rawX going 100,
                            // 110, 125 adds 10 and then 15.
                            val dx = event.rawX - target.downX
                            val dy = event.rawY - target.downY
                            view.translationX += dx
                            view.translationY += dy
                        }
                        target.downX = event.rawX
                        target.downY = event.rawY
                    }
                    else -> {
                        val items = target.pendingItems
                        val size =
                            target.targetPosition.takeIf { it in 0 until items.size } ?: return false
                        val offset = items[size] as IntArray
                        val view = target.dragTarget ?: return false
                        view.animate()
                            .translationX(offset[0].toFloat())
                            .translationY(offset[1].toFloat())
                            .scaleX(1f)
                            .scaleY(1f)
                            .setDuration(200L)
                            .setListener(object : AnimatorListenerAdapter() {
                                // Once the image is back in its slot the drag overlay is cleared.
                                override fun onAnimationEnd(animation: Animator) {
                                    target.reset()
                                }
                            })
                            .start()
                    }
                }
                return false
            }
            6 -> {
                (target as RecyclerView?)?.onTouchEvent(event)
                // The event always counts as consumed, even when target is null.
                return true
            }
            // The adapter library's drag module handles its own touches; no caller here builds
            // this kind.
            else -> return false
        }
    }
}
