/*
 * Supplies CreationExtras for a fragment's view models. It uses the producer's result when
 * present, and falls back to the host activity's default extras otherwise.
 */
package com.mi.global.bbslib.headlines.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentCreationExtras(
    private val extrasProducer: (() -> androidx.lifecycle.viewmodel.CreationExtras?)?,
    private val thisActivityViewModels: Fragment
) :
    kotlin.jvm.internal.Lambda<androidx.lifecycle.viewmodel.CreationExtras>(0),
    () -> androidx.lifecycle.viewmodel.CreationExtras {
    override fun invoke(): CreationExtras {
        // A null producer and a producer that returns null both end at the activity's extras.
        // requireActivity throws if the fragment is not attached.
        return if (extrasProducer != null) {
            extrasProducer.invoke() ?: thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
        } else {
            thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
        }
    }
}
