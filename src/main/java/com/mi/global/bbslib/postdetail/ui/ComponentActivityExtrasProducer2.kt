/*
 * Produces CreationExtras for view-model creation: it prefers a caller-supplied producer and falls
 * back to the wrapped activity's default creation extras.
 */
package com.mi.global.bbslib.postdetail.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ComponentActivityExtrasProducer2(
    private final val extrasProducer: (() -> CreationExtras?)?,
    private final val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        var extras: CreationExtras?
        if (this.extrasProducer != null) {
            extras = this.extrasProducer.invoke()
            // A null result from the supplied producer is handled the same way as having no
            // producer at all, so the activity defaults are used.
            if (extras != null) {
                return extras
            }
        }

        extras = this.activity.defaultViewModelCreationExtras
        return extras
    }
}
