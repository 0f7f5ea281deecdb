package com.mi.global.bbslib.commonbiz.utils

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

/**
 * The lifecycle scope of the activity behind context; null when there is none or it is finishing.
 */
fun lifecycleScopeOf(context: Context?): LifecycleCoroutineScope? =
    (ToastUtils.findActivity(context) as? LifecycleOwner)?.lifecycleScope
