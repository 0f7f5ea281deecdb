package app.headlines.ui

import app.verify.MachineVerifier
import com.mi.global.bbslib.commonui.CommonDialog

/**
 * Lazy initialisers that need a context the owner only has once it runs: kind 9 is the alert
 * dialog of a MachineVerifier, on its activity.
 */
class LazyContextInitializer(val target: Any, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            else -> CommonDialog((target as MachineVerifier).activity)
        }
    }
}
