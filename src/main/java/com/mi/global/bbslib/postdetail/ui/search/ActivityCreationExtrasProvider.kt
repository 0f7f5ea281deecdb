/*
 * Supplies the CreationExtras for a view model scoped to the fragment's host activity. A
 * caller-supplied producer wins when it exists and returns non-null; otherwise the activity's
 * default extras are used. requireActivity throws if the fragment is detached.
 */
package com.mi.global.bbslib.postdetail.ui.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ActivityCreationExtrasProvider(extrasProducer: (() -> CreationExtras?)?, fragment: Fragment) :
    Lambda<CreationExtras>(0), () -> CreationExtras {
    @JvmField
    internal val extrasProducer: (() -> CreationExtras?)? = extrasProducer

    @JvmField
    internal val fragment: Fragment = fragment

    override fun invoke(): CreationExtras {
        val producer = this.extrasProducer
        if (producer != null) {
            val extras = producer.invoke()
            if (extras != null) {
                return extras
            }
        }
        return this.fragment.requireActivity().defaultViewModelCreationExtras
    }
}
