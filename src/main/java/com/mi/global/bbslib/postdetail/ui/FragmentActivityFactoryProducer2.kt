/*
 * Hands a fragment the default ViewModelProvider.Factory of its hosting activity. requireActivity
 * throws IllegalStateException if the fragment is not attached.
 */
package com.mi.global.bbslib.postdetail.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class FragmentActivityFactoryProducer2(
    private val fragment: Fragment,
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
