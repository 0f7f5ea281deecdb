/*
 * Returns the default ViewModel factory of the fragment's host activity on each call; it throws if
 * the fragment has no activity yet.
 */
package com.mi.global.bbslib.headlines.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class FragmentActivityFactory(
    private val thisActivityViewModels: Fragment
) : Lambda<ViewModelProvider.Factory?>(0), Function0<ViewModelProvider.Factory?> {

    override fun invoke(): ViewModelProvider.Factory? {
        return thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
    }
}
