/*
 * A zero-argument function that reads activity.viewModelStore again on every call instead of
 * holding the store.
 */
package com.mi.global.bbslib.me.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ComponentActivityStoreProvider(private val activity: ComponentActivity) :
    Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
