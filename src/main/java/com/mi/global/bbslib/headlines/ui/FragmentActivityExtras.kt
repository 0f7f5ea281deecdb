/*
 * Returns creation extras for a ViewModel scoped to the fragment's activity: the producer's
 * non-null result if there is one, otherwise the activity's default extras, which requires the
 * fragment to be attached.
 */
package com.mi.global.bbslib.headlines.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class FragmentActivityExtras(
    private val extrasProducer: Function0<CreationExtras>?,
    private val thisActivityViewModels: Fragment
) : Lambda<CreationExtras?>(0), Function0<CreationExtras?> {

    override fun invoke(): CreationExtras? {
        val extras = extrasProducer?.invoke()
        return if (extras != null) {
            extras
        } else thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
    }
}
