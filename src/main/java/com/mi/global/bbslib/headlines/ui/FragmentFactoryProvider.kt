/*
 * Hands out the default ViewModelProvider.Factory of the fragment's host activity on each call. It
 * fails through requireActivity when detached.
 */
package com.mi.global.bbslib.headlines.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FragmentFactoryProvider(private val thisActivityViewModels: Fragment) :
    kotlin.jvm.internal.Lambda<androidx.lifecycle.ViewModelProvider.Factory>(0),
    () -> androidx.lifecycle.ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
}
