/*
 * Supplies the activity's default ViewModelProvider.Factory, reading it when invoke runs rather
 * than at construction.
 */
package com.mi.global.bbslib.postdetail.ui

import androidx.activity.ComponentActivity

class ActivityDefaultFactoryProvider(private val activity: ComponentActivity) :
    Function0<androidx.lifecycle.ViewModelProvider.Factory> {
    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory =
        activity.defaultViewModelProviderFactory
}
