// Stand-in for FloatingX (com.petterp.floatingx, not served here): the settings of one floating view (its
// layout, first place, margins, edge snapping) and whether it is switched on.
package com.petterp.floatingx.assist.helper

import com.petterp.floatingx.assist.FxAdsorbDirection
import com.petterp.floatingx.assist.FxDisplayMode
import com.petterp.floatingx.assist.FxGravity
import com.petterp.floatingx.assist.FxMargin
import com.petterp.floatingx.util.FxLog

class FloatingConfig {
    var layoutId: Int = 0
    var gravity: FxGravity = FxGravity.DEFAULT
    var margin: FxMargin = FxMargin()
    var displayMode: FxDisplayMode = FxDisplayMode.Normal
    var adsorbDirection: FxAdsorbDirection = FxAdsorbDirection.LEFT_OR_RIGHT
    var enableEdgeAdsorption: Boolean = true
    var enableEdgeRebound: Boolean = true
    var enableAnimation: Boolean = false
    var filterList: List<Any> = ArrayList()
    var tag: String = ""
    var fxLog: FxLog? = null
    var fxEnabled: Boolean = false
        private set

    fun setEnableFx(enable: Boolean) {
        fxEnabled = enable
    }

    /** Tells that the floating view is shown now. */
    fun dispatchShow() {
        fxLog?.d("show")
    }

    /** Tells that the floating view is hidden now. */
    fun dispatchHide() {
        fxLog?.d("hide")
    }
}
