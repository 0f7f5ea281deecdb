// Stand-in for FloatingX (com.petterp.floatingx, not served here): where a floating view lives: the group it
// is added to and the container view once made.
package com.petterp.floatingx.imp

import android.view.ViewGroup
import com.petterp.floatingx.assist.helper.FloatingConfig
import com.petterp.floatingx.view.FxDefaultContainerView
import java.lang.ref.WeakReference

class FxPlatformProvider(val config: FloatingConfig, val control: FloatingViewController) {
    var containerGroupRef: WeakReference<ViewGroup>? = null
    var internalView: FxDefaultContainerView? = null
}
