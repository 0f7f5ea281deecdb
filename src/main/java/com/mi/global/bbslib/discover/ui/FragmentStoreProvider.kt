/*
 * Gives the host activity's ViewModelStore, so view models live at activity scope, not fragment
 * scope.
 */
package com.mi.global.bbslib.discover.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return this.fragment.requireActivity().viewModelStore
    }
}
