/*
 * Hands out the activity's default ViewModelProvider.Factory, read again on each invoke, wherever
 * a factory supplier function is taken.
 */
package com.mi.global.bbslib.me.ui

import androidx.activity.ComponentActivity

class ActivityDefaultFactoryProducer(private val thisViewModels: ComponentActivity) : kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelProvider.Factory> {
    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory {
        return thisViewModels.defaultViewModelProviderFactory
    }
}
