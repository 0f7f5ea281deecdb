/*
 * Returns the hosting activity's default ViewModelProvider.Factory for a fragment; requireActivity
 * throws IllegalStateException if the fragment is not attached when this is invoked.
 */
package com.mi.global.bbslib.me.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class FragmentActivityViewModelFactory(private val parentFragment: Fragment): Lambda<ViewModelProvider.Factory>(0),()->ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return parentFragment.requireActivity().defaultViewModelProviderFactory
    }
}
