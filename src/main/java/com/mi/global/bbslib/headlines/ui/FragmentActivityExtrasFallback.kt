/*
 * Returns creation extras scoped to the fragment's host activity: the producer's non-null result
 * if there is one, otherwise the activity's default extras.
 */
package com.mi.global.bbslib.headlines.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class FragmentActivityExtrasFallback(
    private val extrasProducer: Function0<CreationExtras>?,
    private val thisActivityViewModels: Fragment
) : Lambda<CreationExtras?>(0), Function0<CreationExtras?> {

    override fun invoke(): CreationExtras? {
        // The producer runs on every call and its result is not kept, so each call may return a
        // different value.
        val extras = extrasProducer?.invoke()
        return if (extras != null) {
            extras
        } else thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
    }
}
