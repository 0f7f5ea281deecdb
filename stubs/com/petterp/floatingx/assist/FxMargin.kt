// Stand-in for FloatingX (com.petterp.floatingx, not served here): the space a floating view keeps from the
// edges of its container, in pixels.
package com.petterp.floatingx.assist

class FxMargin {
    var left: Float = 0f
    var top: Float = 0f
    var right: Float = 0f
    var bottom: Float = 0f
}
