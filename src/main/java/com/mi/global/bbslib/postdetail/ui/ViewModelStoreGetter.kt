/*
 * Returns the activity's ViewModelStore when invoked; a null activity makes the call throw.
 */
package com.mi.global.bbslib.postdetail.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreGetter(private val activity: ComponentActivity?) : Function0<ViewModelStore?> {
    override fun invoke(): ViewModelStore = activity!!.viewModelStore
}
