/*
 * Gives the host activity's ViewModelStore; requireActivity throws while the fragment is detached.
 */
package com.mi.global.bbslib.me.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentActivityViewModelStore(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
