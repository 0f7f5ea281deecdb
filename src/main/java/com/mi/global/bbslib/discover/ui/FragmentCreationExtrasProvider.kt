/*
 * Yields the given producer's CreationExtras or, without a producer, the host activity's default
 * extras; the fragment must be attached when this runs.
 */
package com.mi.global.bbslib.discover.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentCreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras>?,
    private val fragment: Fragment,
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val ex = this.extrasProducer
        return ex?.invoke() ?: this.fragment.requireActivity().defaultViewModelCreationExtras
    }
}
