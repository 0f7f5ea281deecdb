/*
 * Reads the range, start value and colours once in init and applies them as tints.
 * setOnSeekBarChangeListener wraps the given listener so the thumb tint switches to the dragging
 * colour when a touch starts and back when it stops, then forwards each event. The switching
 * happens only after that setter has been called, with null too.
 */
package com.mi.global.bbslib.commonui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * Seek bar of the video player and the crop screen: range progress_min..progress_max starting at
 * progress_default, the part left of the thumb in track_left_color, the rest in
 * track_right_color, the thumb in thumb_color_default (thumb_color_on_dragging while dragged).
 */
class VideoSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.seekBarStyle,
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    private val thumbColor: Int
    private val thumbDraggingColor: Int

    init {
        val a = context.obtainStyledAttributes(attrs, StyleableResources.VideoSeekBar)
        // Float attributes are truncated to whole steps, e.g. 99.7 becomes 99.
        val minValue = a.getFloat(StyleableResources.VideoSeekBar_progress_min, 0f).toInt()
        val maxValue = a.getFloat(StyleableResources.VideoSeekBar_progress_max, 100f).toInt()
        // Without its own value, the start progress is the minimum.
        val defaultValue = a.getFloat(StyleableResources.VideoSeekBar_progress_default, minValue.toFloat()).toInt()
        thumbColor = a.getColor(StyleableResources.VideoSeekBar_thumb_color_default, Color.WHITE)
        // Falls back to the normal thumb colour, so dragging looks the same unless this is set.
        thumbDraggingColor = a.getColor(StyleableResources.VideoSeekBar_thumb_color_on_dragging, thumbColor)
        // Tints the filled part left of the thumb; the background tint colours the rest of the
        // track.
        progressTintList = ColorStateList.valueOf(a.getColor(StyleableResources.VideoSeekBar_track_left_color, Color.WHITE))
        progressBackgroundTintList =
            ColorStateList.valueOf(a.getColor(StyleableResources.VideoSeekBar_track_right_color, Color.GRAY))
        a.recycle()
        // The range is set before the progress so the start value is placed in the new range.
        min = minValue
        max = maxValue
        progress = defaultValue
        thumbTintList = ColorStateList.valueOf(thumbColor)
    }

    /** Listens as a plain SeekBar listener does; the thumb takes its dragging colour while touched. */
    override fun setOnSeekBarChangeListener(l: SeekBar.OnSeekBarChangeListener?) {
        super.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                l?.onProgressChanged(seekBar, progress, fromUser)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                thumbTintList = ColorStateList.valueOf(thumbDraggingColor)
                l?.onStartTrackingTouch(seekBar)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                thumbTintList = ColorStateList.valueOf(thumbColor)
                l?.onStopTrackingTouch(seekBar)
            }
        })
    }
}
