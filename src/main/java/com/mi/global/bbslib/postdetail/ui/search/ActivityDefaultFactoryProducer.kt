/*
 * Supplies the host activity's default view model factory, read on each call, so the fragment must
 * be attached then.
 */
package com.mi.global.bbslib.postdetail.ui.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityDefaultFactoryProducer(
    private val fragment: Fragment,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
