/*
 * Supplies the host activity's ViewModelStore, so view models are scoped to the activity rather
 * than the fragment.
 */
package com.mi.global.bbslib.forum.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class FragmentStoreLambda4(
    private val fragment: Fragment,
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
