/*
 * Each time it is invoked it returns the activity's current defaultViewModelProviderFactory, so it
 * can serve as a factory supplier for view model lookups.
 */
package com.mi.global.bbslib.me.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class ComponentActivityFactoryProvider(private val activity: ComponentActivity) :
    Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
