/*
 * Supplies the activity's default ViewModel factory when invoked; a null activity makes the call
 * throw.
 */
package com.mi.global.bbslib.postdetail.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryGetter(private val activity: ComponentActivity?) : Function0<ViewModelProvider.Factory?> {
    override fun invoke(): ViewModelProvider.Factory = activity!!.defaultViewModelProviderFactory
}
