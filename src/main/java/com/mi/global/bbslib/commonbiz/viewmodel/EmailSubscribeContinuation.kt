/*
 * Sends an email subscription update and posts the server's answer to the forum view model's
 * activityResult.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

suspend fun EmailSubscribeContinuation(viewModel: ForumViewModel, email: String, isSubscribe: Boolean, isXfcSubscribe: Boolean) {
    viewModel.activityResult.value = com.mi.global.bbslib.commonbiz.network.repos.updateEmailSubscription(email, isSubscribe, isXfcSubscribe)
}
