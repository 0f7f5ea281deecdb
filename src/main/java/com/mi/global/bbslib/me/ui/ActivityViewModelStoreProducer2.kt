/*
 * Returns the activity's own ViewModelStore on every call, so the view models it holds are scoped
 * to that activity.
 */
package com.mi.global.bbslib.me.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

public class ActivityViewModelStoreProducer2(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    public override fun invoke(): ViewModelStore = activity.viewModelStore
}
