/*
 * Resolves creation extras on each call: the optional producer's result wins when it is non-null,
 * and the hosting activity's default extras fill in otherwise.
 */
package com.mi.global.bbslib.discover.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasResolver(private val extrasProducer: (() -> CreationExtras?)?, private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val function0 = this.extrasProducer
        if (function0 != null) {
            val extras = function0.invoke()
            if (extras != null) {
                return extras
            }
        }
        // This fallback needs an attached fragment, because requireActivity throws when no
        // activity is present.
        return this.fragment.requireActivity().defaultViewModelCreationExtras
    }
}
