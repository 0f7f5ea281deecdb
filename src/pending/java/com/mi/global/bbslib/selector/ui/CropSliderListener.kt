/*
 * Keeps the crop screen's zoom slider in step with gestures. lastScale holds -1 until the zoom
 * first differs from initialScale, and then it keeps that first zoom. A null state counts as zoom
 * 1 here.
 */
package com.mi.global.bbslib.selector.ui

import databinding.CropAvatarBinding
import kotlin.jvm.internal.Ref
import com.alexvasilkov.gestures.GestureController
import com.alexvasilkov.gestures.State

class CropSliderListener(
    val lastScale: Ref.FloatRef,
    val initialScale: Float,
    val maxScale: Float,
    val binding: CropAvatarBinding,
    val activity: CropAvatarActivity
) : GestureController.OnStateChangeListener {
    override fun onStateChanged(info: State?) {
        if (lastScale.element == -1f) {
            if (initialScale != (info?.zoom ?: 1f)) {
                lastScale.element = (info?.zoom ?: 1f)
                // If that first zoom already reaches maxScale, the slider is pinned at 100 and its
                // thumb and track stop taking clicks.
                if (lastScale.element >= maxScale) {
                    binding.progressThumb.isClickable = false
                    binding.progressTrack.isClickable = false
                    binding.scaleProgress.progressValue = 100f
                }
            }
        }
        if (lastScale.element != -1f && lastScale.element < maxScale) {
            // Once lastScale is set below maxScale, every state change recomputes progress, and a
            // null state passes zoom 0.
            val progress = activity.calculateProgress(info?.zoom ?: 0f, lastScale.element, maxScale)
            binding.scaleProgress.setCurrentProgress(progress)
        }
    }

    override fun onStateReset(oldState: State, newState: State) {}
}
