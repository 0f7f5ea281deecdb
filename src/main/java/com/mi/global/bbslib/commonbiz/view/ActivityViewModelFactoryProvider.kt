/*
 * Lazily returns the host activity's default view model factory, so view models are built as the
 * activity itself would build them.
 */
package com.mi.global.bbslib.commonbiz.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

internal class ActivityViewModelFactoryProvider(@JvmField val fragment: Fragment) : Lambda<ViewModelProvider.Factory>(0),
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Throws while the fragment is not attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
