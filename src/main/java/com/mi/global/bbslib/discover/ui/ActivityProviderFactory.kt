/*
 * Looks up the activity's default ViewModelProvider factory each time it is invoked, through
 * requireActivity on the captured fragment.
 */
package com.mi.global.bbslib.discover.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityProviderFactory(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return this.fragment.requireActivity().defaultViewModelProviderFactory
    }
}
