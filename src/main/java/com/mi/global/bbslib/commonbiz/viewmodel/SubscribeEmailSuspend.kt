/*
 * Sends an email subscription update on the IO dispatcher, with separate flags for the two
 * subscriptions, and posts the returned model to activityResult.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ForumViewModel.subscribeEmail(email: String, isSubscribe: Boolean, isXfcSubscribe: Boolean) {
        val model =
            withContext(Dispatchers.IO) {
                com.mi.global.bbslib.commonbiz.network.repos.updateEmailSubscription(
                    email,
                    isSubscribe,
                    isXfcSubscribe
                )
            }
        activityResult.value = model
    }
