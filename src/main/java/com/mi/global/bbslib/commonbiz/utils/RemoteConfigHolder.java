/*
 * Supplies the Firebase Remote Config instance, obtaining it on first access and caching it in a
 * Kotlin Lazy.
 */
package com.mi.global.bbslib.commonbiz.utils;

import kotlin.LazyKt;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.Firebase;
import com.google.firebase.remoteconfig.RemoteConfigKt;

import kotlin.Lazy;

public abstract class RemoteConfigHolder {
    /**
     * Kotlin's lazy uses synchronized mode by default, so the initializer runs at most once even
     * when threads call it at the same time.
     */
    public static final Lazy remoteConfigLazy = LazyKt.lazy(() -> RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE));

    public static FirebaseRemoteConfig getRemoteConfig() {
        return (FirebaseRemoteConfig) remoteConfigLazy.getValue();
    }
}
