/*
 * Resolves the ViewModelStore of the fragment's activity at call time, so activity-scoped
 * ViewModels can be reached from a fragment.
 */
package com.mi.global.bbslib.forum.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class FragmentActivityViewModelStore(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
