/*
 * Gives the factory of the fragment's host activity, so the fragment must be attached when this
 * runs.
 */
package com.mi.global.bbslib.me.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FragmentHostFactory(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
