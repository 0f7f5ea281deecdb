/*
 * Returns the hosting activity's viewModelStore, so the fragment shares view models with its
 * activity; it throws IllegalStateException when the fragment is detached.
 */
package com.mi.global.bbslib.me.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class FragmentActivityViewModelStoreProvider(private val fragment: Fragment) :
    Lambda<ViewModelStore>(0),
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
