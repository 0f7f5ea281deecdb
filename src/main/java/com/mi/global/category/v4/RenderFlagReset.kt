package com.mi.global.category.v4

/**
 * 将 Fragment 的 renderPending 置为 false。
 */
internal class RenderFlagReset(private val fragment: CategoryFragmentV41) :
    () -> Unit {

    override fun invoke() {
        // Runs as a plain no-argument callback.
        fragment.renderPending = false
    }
}
