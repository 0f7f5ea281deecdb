// Stand-in for FloatingX (com.petterp.floatingx, not served here): the view that holds the floating layout:
// first placed by the config's gravity and margins, dragged by touch within its parent, and on
// release snapped to the nearer side edge when edge adsorption is on.
package com.petterp.floatingx.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import com.petterp.floatingx.assist.FxAdsorbDirection
import com.petterp.floatingx.assist.helper.FloatingConfig

class FxDefaultContainerView(val config: FloatingConfig, context: Context) : FrameLayout(context) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downRawX = 0f
    private var downRawY = 0f
    private var downX = 0f
    private var downY = 0f
    private var dragging = false
    private var placed = false

    fun initView() {
        if (config.layoutId != 0) {
            LayoutInflater.from(context).inflate(config.layoutId, this, true)
        }
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val parent = parent as? View ?: return
        if (!placed && parent.width > 0 && width > 0) {
            placed = true
            val gravity = config.gravity.value
            val margin = config.margin
            x = if (Gravity.getAbsoluteGravity(gravity, layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK == Gravity.RIGHT) {
                parent.width - width - margin.right
            } else {
                margin.left
            }
            y = if (gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.BOTTOM) {
                parent.height - height - margin.bottom
            } else {
                margin.top
            }
        }
    }

    fun moveLocation(x: Float, y: Float, useAnimation: Boolean) {
        val target = clamp(x, y)
        if (useAnimation) {
            animate().x(target.first).y(target.second).setDuration(200L).start()
        } else {
            this.x = target.first
            this.y = target.second
        }
    }

    private fun clamp(x: Float, y: Float): Pair<Float, Float> {
        val parent = parent as? View ?: return x to y
        val margin = config.margin
        val maxX = (parent.width - width - margin.right).coerceAtLeast(margin.left)
        val maxY = (parent.height - height - margin.bottom).coerceAtLeast(margin.top)
        return x.coerceIn(margin.left, maxX) to y.coerceIn(margin.top, maxY)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> startDrag(ev)
            MotionEvent.ACTION_MOVE -> if (!dragging && movedPastSlop(ev)) dragging = true
        }
        return dragging
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> startDrag(event)
            MotionEvent.ACTION_MOVE -> {
                if (!dragging && movedPastSlop(event)) dragging = true
                if (dragging) {
                    moveLocation(downX + event.rawX - downRawX, downY + event.rawY - downRawY, false)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    dragging = false
                    snapToEdge()
                } else if (event.actionMasked == MotionEvent.ACTION_UP) {
                    performClick()
                }
            }
        }
        return true
    }

    private fun startDrag(event: MotionEvent) {
        downRawX = event.rawX
        downRawY = event.rawY
        downX = x
        downY = y
        dragging = false
    }

    private fun movedPastSlop(event: MotionEvent): Boolean =
        Math.abs(event.rawX - downRawX) > touchSlop || Math.abs(event.rawY - downRawY) > touchSlop

    private fun snapToEdge() {
        val parent = parent as? View ?: return
        if (!config.enableEdgeAdsorption || config.adsorbDirection != FxAdsorbDirection.LEFT_OR_RIGHT) return
        val toLeft = x + width / 2f < parent.width / 2f
        val targetX = if (toLeft) config.margin.left else parent.width - width - config.margin.right
        moveLocation(targetX, y, config.enableEdgeRebound)
    }
}
