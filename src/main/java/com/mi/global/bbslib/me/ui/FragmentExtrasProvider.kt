/*
 * Uses the producer's CreationExtras when one exists, and otherwise the host activity's defaults.
 * requireActivity throws if the fragment is not attached.
 */
package com.mi.global.bbslib.me.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity()
        .defaultViewModelCreationExtras
}
