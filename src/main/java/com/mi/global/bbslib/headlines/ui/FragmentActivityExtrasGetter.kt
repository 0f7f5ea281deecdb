/*
 * Yields creation extras for a ViewModel: a non-null result from the optional producer wins,
 * otherwise the host activity's default extras are used.
 */
package com.mi.global.bbslib.headlines.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentActivityExtrasGetter(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extras: CreationExtras? = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        }
        // requireActivity throws if the fragment is not attached, so this must run only while
        // attached.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
