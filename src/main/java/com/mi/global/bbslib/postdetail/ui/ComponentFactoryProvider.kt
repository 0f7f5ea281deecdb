/*
 * Returns the wrapped activity's default ViewModelProvider.Factory whenever invoked, so it can be
 * passed wherever a no-argument factory producer is expected.
 */
package com.mi.global.bbslib.postdetail.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ComponentFactoryProvider(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        val result = this.activity.defaultViewModelProviderFactory
        return result
    }
}
