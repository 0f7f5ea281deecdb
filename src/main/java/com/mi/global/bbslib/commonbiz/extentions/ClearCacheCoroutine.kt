package com.mi.global.bbslib.commonbiz.extentions

import android.content.Context
import com.mi.global.bbslib.commonui.utils.loadAllTypefaces
import kotlinx.coroutines.CoroutineScope

// Coroutine body that has [FontCache] load all typefaces for the given application context.
fun loadTypefacesCoroutine(appContext: Context?): suspend CoroutineScope.() -> Unit = {
    loadAllTypefaces(appContext!!)
}
