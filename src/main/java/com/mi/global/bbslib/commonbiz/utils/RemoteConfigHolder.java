package com.mi.global.bbslib.commonbiz.utils;

import com.google.android.gms.internal.mlkit_code_scanner.LazyFactory;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.mi.global.bbslib.commonbiz.network.util.ProviderLambda;

import core.LazyValue;

/**
 * Holds the remote config instance, created on first use rather than at class load.
 */
public abstract class RemoteConfigHolder {
    public static final LazyValue remoteConfigLazy = LazyFactory.lazy(new ProviderLambda(10));

    /**
     * Every call returns the same lazily created instance.
     */
    public static FirebaseRemoteConfig getRemoteConfig() {
        return (FirebaseRemoteConfig) remoteConfigLazy.getValue();
    }
}
