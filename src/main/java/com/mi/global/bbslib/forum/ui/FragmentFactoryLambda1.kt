/*
 * Supplies the host activity's default ViewModelProvider.Factory, not the fragment's own. It
 * throws through requireActivity when the fragment is unattached.
 */
package com.mi.global.bbslib.forum.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class FragmentFactoryLambda1(
    private val fragment: Fragment,
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
