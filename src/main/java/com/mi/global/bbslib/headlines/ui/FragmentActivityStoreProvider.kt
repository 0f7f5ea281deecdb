/*
 * Returns the hosting activity's view-model store, so view models are scoped to the activity
 * rather than to the fragment.
 */
package com.mi.global.bbslib.headlines.ui

import androidx.lifecycle.ViewModelStore

class FragmentActivityStoreProvider(
    private val fragment: androidx.fragment.app.Fragment,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
