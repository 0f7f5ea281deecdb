/*
 * Returns the given activity's default ViewModel factory on each call, throwing
 * NullPointerException if the activity is null.
 */
package com.mi.global.bbslib.postdetail.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryGetter(private val activity: ComponentActivity?) : Function0<ViewModelProvider.Factory?> {
    override fun invoke(): ViewModelProvider.Factory = activity!!.defaultViewModelProviderFactory
}
