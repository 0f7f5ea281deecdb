// Stand-in for FloatingX (com.petterp.floatingx, not served here): which edges a released floating view
// snaps to.
package com.petterp.floatingx.assist

enum class FxAdsorbDirection {
    LEFT_OR_RIGHT
}
