package com.mi.global.bbslib.selector.ui

import databinding.CropAvatarBinding
import kotlin.jvm.internal.Ref
import y4.b_2
import y4.k_2

class CropSliderListener(
    val lastScale: Ref.FloatRef,
    val initialScale: Float,
    val maxScale: Float,
    val binding: CropAvatarBinding,
    val activity: CropAvatarActivity
) : b_2 {
    override fun a(info: k_2?) {
        // -1 means no scale has been recorded yet. The first value that differs from initialScale
        // is stored, with 1 used if info or e is null.
        if (lastScale.element == -1f) {
            if (initialScale != (info?.e ?: 1f)) {
                lastScale.element = (info?.e ?: 1f)
                // At or above maxScale, the slider is locked at 100 and no further progress is
                // computed.
                if (lastScale.element >= maxScale) {
                    binding.progressThumb.isClickable = false
                    binding.progressTrack.isClickable = false
                    binding.scaleProgress.progressValue = 100f
                }
            }
        }
        if (lastScale.element != -1f && lastScale.element < maxScale) {
            val progress = activity.calculateProgress(info?.e ?: 0f, lastScale.element, maxScale)
            binding.scaleProgress.setCurrentProgress(progress)
        }
    }

    override fun b(info: k_2?) {}
}
