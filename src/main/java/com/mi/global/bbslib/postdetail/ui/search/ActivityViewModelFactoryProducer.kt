/*
 * Hands back the hosting activity's default view model factory, so view models made through it are
 * scoped to that activity.
 */
package com.mi.global.bbslib.postdetail.ui.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

public class ActivityViewModelFactoryProducer(
    private val fragment: Fragment,
) : Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
