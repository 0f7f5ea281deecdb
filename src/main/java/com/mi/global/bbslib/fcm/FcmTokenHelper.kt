/*
 * Uploads this device's FCM token in the background, either from a token passed in or from one
 * fetched from Firebase.
 */
package com.mi.global.bbslib.fcm

import com.mi.global.bbslib.account.util.LoggingExceptionHandler
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object FcmTokenHelper {
    /**
     * SupervisorJob keeps one failed upload from cancelling the scope's other uploads, and
     * uncaught exceptions go to LoggingExceptionHandler.
     */
    private val scope =  CoroutineScope(Dispatchers.Default + SupervisorJob() + LoggingExceptionHandler(CoroutineExceptionHandler.Key, 2))

    fun uploadToken(token: String) {
        val deviceId = CommonUtils.getAndroidIdHash(CommonBaseApplication.getApplication())
        // A blank token starts no upload, though the device id hash is still computed first.
        if (token.isNotBlank()) {
            scope.launch {
                UploadTokenCoroutine(token, deviceId)
            }
        }
    }

    /** Asks Firebase for this device's current token and uploads it. */
    fun fetchToken() {
        FirebaseMessaging.getInstance().token.addOnSuccessListener { uploadToken(it) }
    }
}
