/*
 * Gives the activity's ViewModel store when invoked; the store is fetched each time, with no
 * caching in this object.
 */
package com.mi.global.bbslib.forum.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

/**
 * [ViewModelStore] lambda function class extension of [Lambda].
 */
class ActivityViewModelStoreProvider2(private val activity: ComponentActivity) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
