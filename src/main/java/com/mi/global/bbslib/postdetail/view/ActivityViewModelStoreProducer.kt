/*
 * Returns the ViewModelStore of the fragment's hosting activity; requireActivity throws when the
 * fragment is not attached.
 */
package com.mi.global.bbslib.postdetail.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
