/*
 * Gives a fragment its host activity's view-model store, so view models resolved through it are
 * shared with the activity and its fragments.
 */
package com.mi.global.bbslib.selector.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class FragmentViewModelStoreProducer(
    private val thisActivityViewModels: Fragment,
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return thisActivityViewModels.requireActivity().viewModelStore
    }
}
