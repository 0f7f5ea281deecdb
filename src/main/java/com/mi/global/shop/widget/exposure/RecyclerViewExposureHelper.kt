/*
 * Keeps a map from adapter position to the data bound on the item shown there, and on every
 * scroll, layout pass or resume it rebuilds that map and reports the difference to the listener.
 * Checks run only while the visible flag is set: onVisible sets it and onInvisible clears it,
 * reporting every stored item as gone. Within one check, leaves are reported before entries.
 */
package com.mi.global.shop.widget.exposure

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.mi.global.shop.widget.exposure.tools.getVisibleAreaPercent
import com.mi.global.shop.widget.exposure.view.ExposureConstraintLayout

/**
 * Watches a list and tells the listener when an item whose root carries exposure data comes into
 * view (at least exposureValidAreaPercent of it shown) or goes out of view. Nothing is reported
 * until onVisible; onInvisible ends every running exposure. With a lifecycle owner, pause and
 * resume do the same.
 */
class RecyclerViewExposureHelper<in BindExposureData> @JvmOverloads constructor(
    val recyclerView: RecyclerView,
    exposureValidAreaPercent: Int = 0,
    private val exposureStateChangeListener: IExposureStateChangeListener<BindExposureData>,
    lifecycleOwner: LifecycleOwner? = null,
) {
    /**
     * Threshold in whole percent: the default 0 becomes 1 and 150 would become 100. For example,
     * an item 100 px tall with 40 px shown at full width scores 40.
     */
    private val validAreaPercent = exposureValidAreaPercent.coerceIn(1, 100)
    /**
     * Position to data reported as in view at the last check.
     */
    private val inExposure = HashMap<Int, Any>()
    private var visible = false

    init {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                checkExposure()
            }
        })
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener { checkExposure() }
        lifecycleOwner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> onVisible()
                Lifecycle.Event.ON_PAUSE -> onInvisible()
                else -> Unit
            }
        })
    }

    fun onVisible() {
        visible = true
        // Posted so the first check runs after any layout that is still pending.
        recyclerView.post { checkExposure() }
    }

    fun onInvisible() {
        visible = false
        for ((position, data) in inExposure) {
            notifyState(data, position, false)
        }
        inExposure.clear()
    }

    private fun checkExposure() {
        if (!visible) {
            return
        }
        val seen = HashMap<Int, Any>()
        for (i in 0 until recyclerView.childCount) {
            val child: View = recyclerView.getChildAt(i)
            val data = (child as? ExposureConstraintLayout)?.exposureBindData ?: continue
            val position = recyclerView.getChildAdapterPosition(child)
            // A child with no adapter position is skipped, as is any child scoring under the
            // threshold.
            if (position == RecyclerView.NO_POSITION || child.getVisibleAreaPercent(null) < validAreaPercent) {
                continue
            }
            seen[position] = data
        }
        for ((position, data) in inExposure) {
            // Identity, not equality: a position rebound with another data object is reported as
            // leaving with the old data and entering with the new.
            if (seen[position] !== data) {
                notifyState(data, position, false)
            }
        }
        for ((position, data) in seen) {
            if (inExposure[position] !== data) {
                notifyState(data, position, true)
            }
        }
        // The map is replaced, not merged, so it holds exactly what this check saw.
        inExposure.clear()
        inExposure.putAll(seen)
    }

    @Suppress("UNCHECKED_CAST")
    private fun notifyState(data: Any, position: Int, exposed: Boolean) {
        exposureStateChangeListener.onExposureStateChange(data as BindExposureData, position, exposed)
    }
}
