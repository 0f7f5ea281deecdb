package com.mi.global.bbslib.selector.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import kotlin.math.roundToInt

/**
 * Events of a [BubbleSeekBar]: touch start/stop, every progress change, and the position the user drags to
 * (updateProgress, 0..100).
 */
interface OnSeekingListener {
    fun onStartSeeking()

    fun onStopSeeking()

    fun onProgressChanged(seekBar: BubbleSeekBar?, progress: Int)

    fun updateProgress(progress: Float)
}

/**
 * Zoom slider of the crop screen: a 0..100 seek bar whose position is read and set as a Float [value].
 */
class BubbleSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatSeekBar(context, attrs) {

    init {
        max = 100
    }

    var value: Float
        get() = progress.toFloat()
        set(value) {
            progress = value.roundToInt()
        }

    fun setOnSeekingListener(listener: OnSeekingListener?) {
        setOnSeekBarChangeListener(listener?.let {
            object : OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    it.onProgressChanged(this@BubbleSeekBar, progress)
                    // Only a drag reports a new position; values set in code don't echo back.
                    if (fromUser) {
                        it.updateProgress(progress.toFloat())
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) = it.onStartSeeking()

                override fun onStopTrackingTouch(seekBar: SeekBar?) = it.onStopSeeking()
            }
        })
    }
}
