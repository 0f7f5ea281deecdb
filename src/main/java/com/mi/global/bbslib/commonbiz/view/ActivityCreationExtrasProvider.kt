/*
 * Supplies the CreationExtras for a view model that is scoped to the fragment's host activity. The
 * caller's producer is used when it returns non-null, and the activity's default extras are used
 * otherwise.
 */
package com.mi.global.bbslib.commonbiz.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

internal class ActivityCreationExtrasProvider(
    @JvmField val extrasProducer: Function0<CreationExtras?>?,
    @JvmField val fragment: Fragment
) : Lambda<CreationExtras>(0),
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        if (this.extrasProducer != null) {
            val extrasInvoke = extrasProducer.invoke()
            if (extrasInvoke != null) {
                return extrasInvoke
            }
        }
        // requireActivity throws if the fragment is detached, so this must run only after
        // attachment.
        return this.fragment.requireActivity().defaultViewModelCreationExtras
    }
}
