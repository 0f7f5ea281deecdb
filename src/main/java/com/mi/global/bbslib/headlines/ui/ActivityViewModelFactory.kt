/*
 * Returns the default ViewModel factory of the activity that hosts the given fragment, on every
 * call; requireActivity throws if the fragment is not attached.
 */
package com.mi.global.bbslib.headlines.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class ActivityViewModelFactory(
    private val thisActivityViewModels: Fragment
) : Lambda<ViewModelProvider.Factory?>(0), Function0<ViewModelProvider.Factory?> {

    override fun invoke(): ViewModelProvider.Factory? {
        return thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
    }
}
