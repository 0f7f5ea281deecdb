/*
 * Returns the activity's default ViewModelProvider.Factory on each call, serving as the lazy
 * factory producer for a view model.
 */
package com.mi.global.bbslib.me.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

public class RelationTopicCompanion(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    public override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
