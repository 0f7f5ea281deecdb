/*
 * Small helpers for View, RecyclerView and SwipeRefreshLayout: screen size, throttled clicks, show
 * and hide, enlarged touch targets built from ExpandedTouchDelegate, exposure listeners, and
 * single-tap detection through SingleTapListener.
 */
@file:JvmName("ViewExtensionsKt")

package com.mi.global.bbslib.commonbiz.extentions

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.GestureDetector
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base2.util.RvItemExposureListener
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.utils.DebounceClickListener
import com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics
import com.mi.global.bbslib.commonui.R

/**
 * Both sizes are read once, when this file's class loads, so a later rotation or window resize is
 * not reflected.
 */
val screenWidth: Int = getDisplayMetrics(CommonBaseApplication.getApplication()).widthPixels

val screenHeight: Int = getDisplayMetrics(CommonBaseApplication.getApplication()).heightPixels

/**
 * The interval, 500 by default, is passed to DebounceClickListener together with the action.
 */
fun View.setThrottleClickListener(interval: Long = 500L, clickAction: (v: View?) -> Unit) {
    setOnClickListener(
        DebounceClickListener(
            interval,
            clickAction
        )
    )
}

/**
 * Converts dp to pixels
 */
fun Float.dpToPx(): Int =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        CommonBaseApplication.getApplication().resources.displayMetrics
    ).toInt()

/**
 * Posts a runnable on the parent view that widens this view's touch area by [size] pixels
 */
fun View.postToParent(size: Int) {
    val parentView = parent as? ViewGroup ?: return
    // The work is posted so that getHitRect runs after layout has given the view its bounds. For
    // example, size 10 turns a hit rect of (0,0,40,40) into (-10,-10,50,50).
    parentView.post {
        val bounds = Rect()
        getHitRect(bounds)
        bounds.left -= size
        bounds.top -= size
        bounds.right += size
        bounds.bottom += size
        // The parent's current delegate is wrapped, so areas set up earlier for sibling views keep
        // working. Calling this twice on the same view stacks a second area.
        parentView.touchDelegate = ExpandedTouchDelegate(bounds, this, parentView.touchDelegate)
    }
}

fun createItemExposureListener(
    list: RecyclerView,
    onItemFocused: (View) -> Unit
): RvItemExposureListener {
    return RvItemExposureListener(
        list,
        true,
        object : RvItemExposureListener.IOnExposureListenerImpl() {
            override fun onExposure(position: Int) {
                // findViewByPosition returns null for a position that is not laid out, and in that
                // case onItemFocused is skipped.
                list.layoutManager?.findViewByPosition(position)?.let(onItemFocused)
            }
        }
    )
}

/** The same exposure listener, handing on the positions of the rows that were shown. */
fun createItemPositionsExposureListener(
    list: RecyclerView,
    onPositionsExposed: (List<Int>) -> Any?
): RvItemExposureListener {
    return RvItemExposureListener(
        list,
        true,
        object : RvItemExposureListener.IOnExposureListenerImpl() {
            override fun onExposure(position: Int) {
                // Each exposure is reported on its own, as a one-element list.
                onPositionsExposed(listOf(position))
            }
        }
    )
}

fun Context.getColor(@ColorRes colorResId: Int): Int {
    return ContextCompat.getColor(this, colorResId)
}

fun View.hide() {
    visibility = View.GONE
}

fun RecyclerView.setOnSingleTapListener(onTap: (RecyclerView) -> Unit) {
    val gestureDetector = GestureDetector(context, SingleTapListener(this, onTap))
    // The touch listener returns the detector's result. SingleTapListener returns false from
    // onSingleTapUp and the default gesture callbacks also return false, so RecyclerView still
    // gets the touch and keeps scrolling.
    setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }
}

fun SwipeRefreshLayout.applyRefreshColors() {
    // The spinner cycles through the accent and primary colors on the swipeRefreshProgressBg
    // background.
    setColorSchemeResources(
        R.color.cuColorAccent,
        R.color.cuColorPrimary
    )
    setProgressBackgroundColorSchemeColor(
        ContextCompat.getColor(context, R.color.swipeRefreshProgressBg)
    )
}

fun View.show() {
    visibility = View.VISIBLE
}
