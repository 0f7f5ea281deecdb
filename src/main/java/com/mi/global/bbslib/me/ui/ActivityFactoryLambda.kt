/*
 * Supplies the activity's default ViewModelProvider.Factory whenever invoked.
 */
package com.mi.global.bbslib.me.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class ActivityFactoryLambda(private val activity: ComponentActivity) : Lambda<ViewModelProvider.Factory>(0),
    Function0<ViewModelProvider.Factory> {
        public override fun invoke(): ViewModelProvider.Factory {
            var factory: ViewModelProvider.Factory
            // Read at each invoke, so a factory the activity provides later is still picked up.
            factory = activity.defaultViewModelProviderFactory
            return factory
        }
    }
