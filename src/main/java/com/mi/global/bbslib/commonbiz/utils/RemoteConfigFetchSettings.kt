/*
 * Sets the Remote Config minimum fetch interval to 10 seconds when debug is true and to 3600
 * seconds otherwise.
 */
package com.mi.global.bbslib.commonbiz.utils

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class RemoteConfigFetchSettings(@JvmField val debug: Boolean) : (FirebaseRemoteConfigSettings.Builder) -> Unit {

    override fun invoke(builder: FirebaseRemoteConfigSettings.Builder) {
        builder.setMinimumFetchIntervalInSeconds(if (debug) 10L else 3600L)
    }
}
