/*
 * Returns the host activity's viewModelStore rather than the fragment's own; requireActivity
 * throws IllegalStateException if the fragment is not attached when invoked.
 */
package com.mi.global.bbslib.me.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(fragment: Fragment) : Function0<ViewModelStore> {
    private val `$fragment` = fragment
    override fun invoke(): ViewModelStore {
        var viewModelStore: ViewModelStore = `$fragment`.requireActivity().viewModelStore
        return viewModelStore
    }
}
