/*
 * Runs the activity's save flow as three sequential steps: a main-thread start step, an IO work
 * step, then a main-thread result step. Each withContext suspends until its block finishes, so the
 * result step reads the holders only after the IO work is done.
 */
package com.mi.global.bbslib.me.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class AppSettingsSaveCoroutine(
    private val activity: AppSettingsActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main, AppSettingsSaveStartCoroutine(activity, null))
        // Filled by the IO step and read back by the final main-thread step.
        val firstResult = Ref.ObjectRef<Any?>()
        val secondResult = Ref.ObjectRef<Any?>()
        withContext(Dispatchers.IO, AppSettingsSaveWorkCoroutine(firstResult, activity, secondResult, null))
        withContext(Dispatchers.Main, AppSettingsSaveResultCoroutine(secondResult, firstResult, activity, null))
    }
}
