/*
 * Yields the producer's CreationExtras when it returns non-null, otherwise the host activity's
 * default extras; requireActivity throws if the fragment has no activity.
 */
package com.mi.global.bbslib.headlines.ui

import androidx.fragment.app.Fragment

class StoreProvider(
    private val extrasProducer: (() -> androidx.lifecycle.viewmodel.CreationExtras?)?,
    private val thisActivityViewModels: Fragment
) :
    kotlin.jvm.internal.Lambda<androidx.lifecycle.viewmodel.CreationExtras>(0),
    () -> androidx.lifecycle.viewmodel.CreationExtras {
    override fun invoke() = extrasProducer?.invoke() ?: thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
}
