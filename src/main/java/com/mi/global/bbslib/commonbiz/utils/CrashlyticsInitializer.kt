/*
 * Fetches the Crashlytics instance on the IO dispatcher, stores it in CrashlyticsUserKeys, then
 * turns collection on unless CommonBaseApplication.TEST is set.
 */
package com.mi.global.bbslib.commonbiz.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object CrashlyticsInitializer {
    suspend fun initialize() {
        CrashlyticsUserKeys.firebaseCrashlytics = withContext(Dispatchers.IO) {
            FirebaseCrashlytics.getInstance()
        }
        with(CommonBaseApplication) {
            // Runs only after the suspended fetch returns, so the stored instance is already set.
            CrashlyticsUserKeys.firebaseCrashlytics?.setCrashlyticsCollectionEnabled(!TEST)
        }
        // The user keys known so far are attached to crash reports.
        CrashlyticsUserKeys.updateCrashlyticsKeys()
    }
}
