/*
 * Supplies CreationExtras for a view model lookup, using the optional producer first and falling
 * back to the host activity's defaults when the producer is absent or returns null.
 */
package com.mi.global.bbslib.postdetail.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentActivityExtrasProducer
/**
 * 优先使用 extrasProducer 提供的 CreationExtras，
 * 为 null 时回退到 fragment.requireActivity().defaultViewModelCreationExtras
 */
constructor(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        var result: CreationExtras? = null
        if (producer != null) {
            result = producer.invoke()
        }
        if (result == null) {
            // requireActivity throws when the fragment is not attached, so invoke must run while
            // it is attached.
            return fragment.requireActivity().defaultViewModelCreationExtras
        }
        return result
    }
}
