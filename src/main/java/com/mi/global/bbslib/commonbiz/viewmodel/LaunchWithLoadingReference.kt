/*
 * Passes a suspend block to ShortContentDetailViewModel's launchWithLoading and returns the Job
 * that call starts.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import kotlinx.coroutines.Job

internal class LaunchWithLoadingReference(
    private val receiver: ShortContentDetailViewModel
) : (suspend () -> Unit) -> Job {
    override operator fun invoke(block: suspend () -> Unit): Job {
        return receiver.launchWithLoading(block)
    }
}
