/*
 * Hands a fragment the host activity's default view-model factory, so shared view models are built
 * as the activity builds them; this throws when detached.
 */
package com.mi.global.bbslib.selector.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class FragmentViewModelFactoryProducer(
    private val thisActivityViewModels: Fragment
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
    }
}
