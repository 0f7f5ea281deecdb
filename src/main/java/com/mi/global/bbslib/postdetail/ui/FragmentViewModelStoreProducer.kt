/*
 * Resolves the hosting activity's ViewModelStore from a fragment; requireActivity throws if the
 * fragment is not attached.
 */
package com.mi.global.bbslib.postdetail.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
