/*
 * Passes a non-null render start time to the fragment's render-time recorder, with fixed page
 * labels. A null start time is ignored.
 */
package com.mi.global.store.ui

class RenderTimeRecorder(private val fragment: EfficiencyFragment) :
    (Long?) -> Unit {
    override fun invoke(startTime: Long?) {
        startTime?.let { fragment.recorderPageRenderTime(it, 664, "EfficiencyFragment", "store", "/store") }
    }
}
