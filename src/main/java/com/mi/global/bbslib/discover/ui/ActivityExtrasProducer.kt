/*
 * Supplies ViewModel creation extras for a fragment: a non-null result from the caller's optional
 * producer is used first, otherwise the hosting activity's default extras are returned.
 */
package com.mi.global.bbslib.discover.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProducer(private val extrasProducer: (() -> CreationExtras?)?, private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val function0 = this.extrasProducer
        if (function0 != null) {
            val extras = function0.invoke()
            if (extras != null) {
                return extras
            }
        }
        // Reached when the producer is absent or returns null; requireActivity throws while the
        // fragment is not attached.
        return this.fragment.requireActivity().defaultViewModelCreationExtras
    }
}
