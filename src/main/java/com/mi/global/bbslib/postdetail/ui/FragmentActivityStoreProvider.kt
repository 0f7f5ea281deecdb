/*
 * Supplies the host activity's ViewModelStore, which shares view models with that activity;
 * requireActivity throws if the fragment is not attached.
 */
package com.mi.global.bbslib.postdetail.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentActivityStoreProvider(private val fragment: Fragment): (() -> ViewModelStore){
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
