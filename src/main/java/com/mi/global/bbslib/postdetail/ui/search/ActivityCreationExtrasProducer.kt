/*
 * Supplies view model creation extras: the given producer's result when it exists, otherwise the
 * host activity's defaults.
 */
package com.mi.global.bbslib.postdetail.ui.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(
    val extrasProducer: Function0<CreationExtras>?,
    val fragment: Fragment,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val function = extrasProducer
        // requireActivity throws if the fragment is not attached.
        return function?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
