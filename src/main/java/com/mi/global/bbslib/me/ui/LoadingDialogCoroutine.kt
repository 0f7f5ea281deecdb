/*
 * A suspend function that ignores its scope and shows the activity's loading dialog.
 */
package com.mi.global.bbslib.me.ui

import kotlinx.coroutines.CoroutineScope

class LoadingDialogCoroutine(private val activity: AppSettingsActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.showLoadingDialog()
    }
}
