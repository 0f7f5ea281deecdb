/*
 * Produces ViewModel creation extras, using the given producer's result when non-null and
 * otherwise the host activity's defaults, which needs the fragment to be attached.
 */
package com.mi.global.bbslib.forum.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasFallbackProvider(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment,
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
