/*
 * Yields the activity's default ViewModelProvider.Factory on each call, so view models are built
 * with the same factory the activity itself uses.
 */
package com.mi.global.bbslib.postdetail.ui.search

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ComponentActivityFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
