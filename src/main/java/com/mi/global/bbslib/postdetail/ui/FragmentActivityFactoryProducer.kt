/*
 * Supplies the default view-model factory of the fragment's host activity, so the view models are
 * shared at activity scope.
 */
package com.mi.global.bbslib.postdetail.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FragmentActivityFactoryProducer(
    private final val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException if the fragment is not attached at the
        // moment this is invoked.
        return this.fragment.requireActivity().defaultViewModelProviderFactory
    }
}
