/*
 * Supplies ViewModel creation extras for a fragment. It uses the producer's result if that is
 * non-null, and otherwise the host activity's default extras.
 */
package com.mi.global.bbslib.me.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentCreationExtras2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val invoke: CreationExtras? = this.extrasProducer?.invoke()
        if (invoke != null) {
            return invoke
        }
        // requireActivity throws if the fragment is not attached to an activity.
        return this.fragment.requireActivity().defaultViewModelCreationExtras
    }
}
