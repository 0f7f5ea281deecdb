/*
 * Supplies the host activity's default ViewModelProvider.Factory, looked up at invoke time; this
 * throws IllegalStateException if the fragment is not attached.
 */
package com.mi.global.bbs.homepage

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class HomeFragmentSpecialInlinedActivityViewModelsDefaultClosure6(
    private val fragment: Fragment,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
