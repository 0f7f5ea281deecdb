/*
 * Supplies CreationExtras for an activity-scoped view model, using the optional producer's result
 * when it is non-null.
 */
package com.mi.global.bbslib.me.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentCreationExtrasProducer(
    private val `$extrasProducer`: Function0<*>?,
    private val `$this_activityViewModels`: Fragment
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val producer = `$extrasProducer`
        if (producer != null) {
            val creationExtras = producer.invoke() as CreationExtras?
            if (creationExtras != null) {
                return creationExtras
            }
        }
        // Otherwise falls back to the activity's defaults; requireActivity throws when the
        // fragment is detached.
        return `$this_activityViewModels`.requireActivity().defaultViewModelCreationExtras
    }
}
