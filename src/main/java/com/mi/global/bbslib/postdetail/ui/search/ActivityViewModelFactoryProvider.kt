/*
 * Each call returns the host activity's default ViewModelProvider.Factory, so view models are
 * built with the activity's factory; requireActivity throws when the fragment is not attached.
 */
package com.mi.global.bbslib.postdetail.ui.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class ActivityViewModelFactoryProvider(fragment: Fragment) :
    Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    @JvmField
    internal val fragment: Fragment = fragment

    override fun invoke(): ViewModelProvider.Factory {
        return this.fragment.requireActivity().defaultViewModelProviderFactory
    }
}
