/*
 * Gives the host activity's ViewModelStore so ViewModels are shared with it; requireActivity
 * throws when the fragment is not attached.
 */
package com.mi.global.bbs.homepage

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class HomeFragmentSpecialInlinedActivityViewModelsDefaultClosure(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
