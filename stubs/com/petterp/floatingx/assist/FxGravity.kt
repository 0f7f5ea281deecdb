// Stand-in for FloatingX (com.petterp.floatingx, not served here): where a floating view is first placed in
// its container.
package com.petterp.floatingx.assist

import android.view.Gravity

enum class FxGravity(val value: Int) {
    DEFAULT(Gravity.START or Gravity.TOP),
    RIGHT_OR_BOTTOM(Gravity.END or Gravity.BOTTOM)
}
