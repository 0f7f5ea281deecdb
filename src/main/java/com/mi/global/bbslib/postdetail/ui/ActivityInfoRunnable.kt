package com.mi.global.bbslib.postdetail.ui

/**
 * Runs on the UI thread after the page sent its activity info: kind 0 hands the parsed input to
 * the view model at once, any other kind (a parse failure) drops the held input.
 */
class ActivityInfoRunnable(private val fragment: ImageryAwardsOrWebFragment, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) {
            fragment.viewModel.inputData = fragment.pendingEventInput
        } else {
            fragment.pendingEventInput = null
            fragment.viewModel.inputData = null
        }
    }
}
