/*
 * Produces CreationExtras for a view model: the producer's result when a producer is given,
 * otherwise the host activity's default extras, where requireActivity throws if the fragment is
 * not attached.
 */
package com.mi.global.bbslib.postdetail.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentCreationExtrasSupplier(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return this.extrasProducer?.invoke() ?: this.fragment.requireActivity().defaultViewModelCreationExtras
    }
}
