/*
 * Points a fragment at the activity's view-model store, so every fragment using it sees the same
 * view-model instances.
 */
package com.mi.global.bbslib.selector.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class FragmentViewModelStoreProvider(private val thisActivityViewModels: Fragment) : Lambda<ViewModelStore>(0), () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return thisActivityViewModels.requireActivity().viewModelStore
    }
}
