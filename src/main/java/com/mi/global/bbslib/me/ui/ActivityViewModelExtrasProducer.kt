/*
 * Supplies view-model creation extras: the given producer's result when both exist and it is
 * non-null, otherwise the host activity's default extras, which requireActivity obtains only while
 * the fragment is attached.
 */
package com.mi.global.bbslib.me.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProducer(private val extrasProducer: (() -> CreationExtras?)?, private val fragment: Fragment) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = if (extrasProducer != null) extrasProducer.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras else fragment.requireActivity().defaultViewModelCreationExtras
}
