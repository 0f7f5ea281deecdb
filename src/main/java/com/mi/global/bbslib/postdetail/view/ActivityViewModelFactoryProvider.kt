/*
 * Supplies the default ViewModel factory of the fragment's host activity on each call;
 * requireActivity throws if the fragment is detached.
 */
package com.mi.global.bbslib.postdetail.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
