/*
 * Holds one lazily built OkHttpClient shared by every caller of getClient, configured with a disk
 * response cache, connect and read timeouts, connection retry and a StrategyInterceptor for each
 * host strategy.
 */
package com.mi.global.bbslib.commonbiz.network.util;

import kotlin.collections.CollectionsKt;

import kotlin.LazyKt;

import app.network.interceptor.ApiInterceptor;
import app.network.interceptor.FcmApiInterceptor;
import app.network.interceptor.FcmUrlInterceptor;
import app.network.interceptor.HostStrategy;
import app.network.interceptor.StrategyInterceptor;
import com.mi.global.bbslib.commonbiz.AppInitializer;

import java.io.File;
import java.util.concurrent.TimeUnit;

import java.util.List;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import kotlin.Lazy;

public abstract class OkHttpClientHolder {

    /**
     * Order here is the order in which interceptors are added, so it decides which strategy sees a
     * request first.
     */
    public static final List interceptors = CollectionsKt.listOf(new HostStrategy[]{new ApiInterceptor(), new FcmApiInterceptor(), new FcmUrlInterceptor()});

    // The client itself is built on first use: a 50 MiB response cache under the external cache
    // directory, 30 s timeouts, and one interceptor per host strategy, in list order.
    public static final Lazy client = LazyKt.lazy(() -> {
        File cacheDir = AppInitializer.getApplication().getApplicationContext().getExternalCacheDir();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.cache(new Cache(new File(cacheDir, "okhttp_cache"), 52428800L));
        builder.connectTimeout(30L, TimeUnit.SECONDS);
        builder.readTimeout(30L, TimeUnit.SECONDS);
        // Lets OkHttp retry a request on the same client after a connection failure instead of
        // surfacing the error at once.
        builder.retryOnConnectionFailure(true);
        for (HostStrategy hostStrategy : (List<HostStrategy>) interceptors) {
            builder.addInterceptor(new StrategyInterceptor(hostStrategy));
        }
        return builder.build();
    });

    public static OkHttpClient getClient() {
        // The first call runs the builder and reads the external cache directory; later calls
        // return that same instance, so the list is applied only once.
        return (OkHttpClient) client.getValue();
    }
}
