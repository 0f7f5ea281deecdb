/*
 * Supplies CreationExtras for a fragment's view models: the producer's result if it is not null,
 * otherwise the host activity's default extras.
 */
package com.mi.global.bbslib.postdetail.ui.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentViewModelCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val creationExtras = extrasProducer?.invoke()
        // requireActivity is reached only when the producer gives no extras, and it throws if the
        // fragment is detached.
        return creationExtras ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
