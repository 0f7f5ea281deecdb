/*
 * Returns the host activity's view model store; requireActivity throws when the fragment is
 * detached at call time.
 */
package com.mi.global.bbslib.postdetail.ui.photowall

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
