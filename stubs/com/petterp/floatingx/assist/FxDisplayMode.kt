// Stand-in for FloatingX (com.petterp.floatingx, not served here): whether a floating view can be dragged
// and clicked.
package com.petterp.floatingx.assist

enum class FxDisplayMode {
    Normal
}
