/*
 * Forwards a suspend block to the receiver's launch and returns the resulting Job.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import kotlinx.coroutines.Job

class LaunchWithoutLoadingReference (private val receiver: ShortContentDetailViewModel) {

    operator fun invoke(block: suspend () -> Unit): Job {
        return receiver.launch(block)
    }
}
