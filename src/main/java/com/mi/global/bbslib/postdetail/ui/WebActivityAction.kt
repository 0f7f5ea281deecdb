package com.mi.global.bbslib.postdetail.ui

/**
 * Back step of the web screen after the page was asked about its own dialog: kinds 0 and 1 (event
 * preview dialog) and 9 and 10 (page dialog) all go back once the page has not kept the back
 * press for itself.
 */
class WebActivityAction(private val activity: WebActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.goBack()
    }
}
