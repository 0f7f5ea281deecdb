/*
 * Switches the preview activity's background around a transition. Both kinds call
 * updateBackground(false) at the start. At the end, kind 0 passes true, and other kinds pass false
 * and then close the activity.
 */
package com.mi.global.bbslib.selector.ui

import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter

class ImagePreviewTransitionListener(
    @JvmField val activity: ImagePreviewActivity,
    @JvmField val kind: Int
) : TransitionListenerAdapter() {

    override fun onTransitionStart(transition: Transition) {
        when (kind) {
            0 -> {
                activity.updateBackground(false)
            }
            else -> {
                activity.updateBackground(false)
            }
        }
    }

    override fun onTransitionEnd(transition: Transition) {
        when (kind) {
            0 -> {
                activity.updateBackground(true)
            }
            else -> {
                activity.updateBackground(false)
                activity.closeActivity()
            }
        }
    }
}
