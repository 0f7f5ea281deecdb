/*
 * Returns the host activity's default ViewModel factory on each call; invoking it before the
 * fragment is attached throws from requireActivity.
 */
package com.mi.global.bbslib.postdetail.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FragmentViewModelFactoryProducer(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return this.fragment.requireActivity().defaultViewModelProviderFactory
    }
}
