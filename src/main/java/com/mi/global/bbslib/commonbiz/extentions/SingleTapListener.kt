/*
 * A gesture listener that calls onTap with its RecyclerView as soon as a tap lifts, without
 * waiting out the double-tap timeout. Because it returns false, the event is not consumed.
 */
package com.mi.global.bbslib.commonbiz.extentions

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * 单次点击监听器，非双击监听器
 */
class SingleTapListener(
    private val recyclerView: RecyclerView,
    private val onTap: (RecyclerView) -> Unit
) : GestureDetector.SimpleOnGestureListener() {

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        onTap.invoke(recyclerView)
        return false
    }
}
