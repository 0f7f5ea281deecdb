/*
 * Same lookup as ActivityViewModelStoreGetter: each call returns the host activity's
 * ViewModelStore, throwing through requireActivity when the fragment is unattached.
 */
package com.mi.global.bbslib.postdetail.ui.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ActivityViewModelStoreProvider2(fragment: Fragment) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    @JvmField
    internal val fragment: Fragment = fragment

    override fun invoke(): ViewModelStore {
        return this.fragment.requireActivity().viewModelStore
    }
}
