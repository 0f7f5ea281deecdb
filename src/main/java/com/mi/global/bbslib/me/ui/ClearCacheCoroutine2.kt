package com.mi.global.bbslib.me.ui

import com.mi.global.bbslib.commonui.StringResourceIds
import kotlin.jvm.internal.Ref

/**
 * Elapsed time is end minus start in milliseconds.
 */
suspend inline fun AppSettingsActivity.clearCacheCoroutine2(end: Ref.LongRef, start: Ref.LongRef) {
    if (end.element - start.element > 1000) {
        hideLoadingDialog()
        toast(StringResourceIds.str_cache_cleared)
    } else {
        // keep the loading dialog up for at least one second
        this.viewBinding.recyclerView.postDelayed(AppSettingsRunnable(this,1), 1000 - (end.element - start.element))
    }
}
