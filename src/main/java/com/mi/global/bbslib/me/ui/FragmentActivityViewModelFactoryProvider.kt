/*
 * Returns the default ViewModelProvider.Factory of the fragment's host activity; requireActivity
 * throws IllegalStateException if this runs while the fragment is not attached.
 */
package com.mi.global.bbslib.me.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class FragmentActivityViewModelFactoryProvider(private val fragment: Fragment) :
    Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
