package com.mi.global.bbslib.me.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * Gives creation extras for view models scoped to the host activity.
 */
class FragmentExtrasProvider2(
    private val extrasProducer: (() -> Any?)?,
    private val fragment: Fragment,
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    /**
     * Throws if the fragment is not attached when the producer is absent or yields null, and
     * throws on a non-CreationExtras value.
     */
    override fun invoke(): CreationExtras {
        // falls back to the host activity's default extras when the producer is absent or yields null
        return (extrasProducer?.invoke() as CreationExtras?)
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
