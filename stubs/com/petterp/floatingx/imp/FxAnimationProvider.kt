// Stand-in for FloatingX (com.petterp.floatingx, not served here): the show/hide animation of one floating
// view (plain show and hide when the config turns animation off).
package com.petterp.floatingx.imp

import com.petterp.floatingx.assist.helper.FloatingConfig

class FxAnimationProvider(val config: FloatingConfig)
