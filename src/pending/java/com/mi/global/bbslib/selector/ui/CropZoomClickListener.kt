/*
 * Handles the zoom-out (action 0) and zoom-in (any other action) buttons on the avatar crop
 * screen. Each click moves the seek bar progress by 10, clamped to 0 to 100, and applies it
 * through zoomToProgress with the current fitScale and scale. It then moves the seek bar to that
 * value and updates the pressed button's content description with the percentage. fitScale is a
 * shared reference, so its value is read at click time.
 */
package com.mi.global.bbslib.selector.ui

import android.view.View
import com.mi.global.bbslib.commonui.StringResourceIds
import com.alexvasilkov.gestures.State
import databinding.ActivityCropAvatarBinding
import kotlin.jvm.internal.Ref.FloatRef

class CropZoomClickListener(
    private val fitScale: FloatRef,
    private val scale:Float, // max scale
    private val binding: ActivityCropAvatarBinding,
    private val activity: CropAvatarActivity,
    private val state: State,
    private val action: Int,
) : View.OnClickListener {
        override fun onClick(view: View?) {
            when (action) {
                0 -> {
                    // The click is ignored while fitScale is -1 or not below scale.
                    if ( fitScale.element != -1.0f && fitScale.element < scale) {
                        val zoomSeekBar = binding.seekBar
                        val currentProgress = zoomSeekBar.progressDefault - 10
                        // Example: progress 5 becomes -5 and is clamped to 0.
                        val currentScale = if (currentProgress < 0f) 0f else currentProgress

                        activity.zoomToProgress(currentScale, fitScale.element, scale, state)
                        zoomSeekBar.setCurrentProgress(currentScale)
                        binding.ivZoomOut.contentDescription = activity.getString(StringResourceIds.str_des_enlarge_image, "$currentScale%")
                    }
                }
                else -> {
                    if ( fitScale.element != -1.0f && fitScale.element < scale) {
                        val zoomSeekBar = binding.seekBar
                        val currentProgress = zoomSeekBar.progressDefault + 10
                        // Example: progress 95 becomes 105 and is clamped to 100.
                        val currentScale = if (currentProgress > 100f) 100f else currentProgress

                        activity.zoomToProgress(currentScale, fitScale.element, scale, state)
                        zoomSeekBar.setCurrentProgress(currentScale)
                        binding.ivZoomIn.contentDescription = activity.getString(StringResourceIds.str_des_enlarge_image, "$currentScale%")
                    }
                }
            }
        }
}
