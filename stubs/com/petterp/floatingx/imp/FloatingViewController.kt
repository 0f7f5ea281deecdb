// Stand-in for FloatingX (com.petterp.floatingx, not served here): shows, hides and reports one floating view.
package com.petterp.floatingx.imp

import android.view.View
import com.petterp.floatingx.assist.helper.FloatingConfig
import com.petterp.floatingx.view.FxDefaultContainerView

class FloatingViewController(val config: FloatingConfig) {
    lateinit var _platformProvider: FxPlatformProvider
    lateinit var _animationProvider: FxAnimationProvider

    fun getPlatformProvider(): FxPlatformProvider = _platformProvider

    fun getContainerView(): FxDefaultContainerView? = _platformProvider.internalView

    /** Shown: the container is in a window and visible. */
    fun isShow(): Boolean = getContainerView()?.let { it.isAttachedToWindow && it.visibility == View.VISIBLE } ?: false

    fun hide() {
        if (!isShow()) return
        config.setEnableFx(false)
        getContainerView()?.visibility = View.GONE
        config.dispatchHide()
    }
}
