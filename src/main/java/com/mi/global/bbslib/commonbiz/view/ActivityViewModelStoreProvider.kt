/*
 * Returns the host activity's ViewModelStore, so view models fetched through it are shared across
 * that activity.
 */
package com.mi.global.bbslib.commonbiz.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

internal class ActivityViewModelStoreProvider(@JvmField val fragment: Fragment) : Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
