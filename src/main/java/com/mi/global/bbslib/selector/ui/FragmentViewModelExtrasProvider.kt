/*
 * Resolves creation extras for view models shared with the host activity, taking the producer's
 * non-null result first and otherwise the activity's defaults; this needs an attached fragment.
 */
package com.mi.global.bbslib.selector.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class FragmentViewModelExtrasProvider(private val extrasProducer: (() -> CreationExtras?)?, private val thisActivityViewModels: Fragment) : Lambda<CreationExtras>(0), () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
    }
}
