/*
 * Supplies CreationExtras for an activity-scoped view model. It uses the given producer's result
 * when there is one, otherwise the hosting activity's default extras.
 */
package com.mi.global.bbslib.postdetail.ui.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

public class ActivityExtrasProducer(
    private val extrasProducer: Function0<CreationExtras>?,
    private val fragment: Fragment,
) : Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        } else {
            // requireActivity throws if the fragment is not attached at the time of the call.
            return fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
