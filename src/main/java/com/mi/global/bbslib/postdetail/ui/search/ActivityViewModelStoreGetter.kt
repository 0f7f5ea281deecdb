/*
 * Each call resolves the fragment's host activity and returns its ViewModelStore, so view models
 * from it are shared at activity scope.
 */
package com.mi.global.bbslib.postdetail.ui.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ActivityViewModelStoreGetter(fragment: Fragment) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    @JvmField
    internal val fragment: Fragment = fragment

    override fun invoke(): ViewModelStore {
        return this.fragment.requireActivity().viewModelStore
    }
}
