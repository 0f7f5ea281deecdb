/*
 * Returns the host activity's ViewModelStore, so view models are shared with it; throws if the
 * fragment has no activity.
 */
package com.mi.global.bbslib.me.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

public class FragmentViewModelStoreProducer(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    public override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
