package com.mi.global.bbslib.selector.ui

import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter as g0_2

class ImagePreviewTransitionListener(
    @JvmField val binding: ImagePreviewActivity,
    @JvmField val kind: Int
) : g0_2() {

    /**
     * Both kinds reset the background when this transition callback fires.
     */
    override fun onTransitionStart(transition: Transition) {
        when (kind) {
            0 -> {
                binding.updateBackground(false)
            }
            else -> {
                binding.updateBackground(false)
            }
        }
    }

    /**
     * Kind 0 turns the background on; any other kind turns it off and closes the activity.
     */
    override fun onTransitionEnd(transition: Transition) {
        when (kind) {
            0 -> {
                binding.updateBackground(true)
            }
            else -> {
                binding.updateBackground(false)
                binding.closeActivity()
            }
        }
    }
}
