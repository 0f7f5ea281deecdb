package com.mi.global.bbslib.commonbiz.network.util;

import kotlin.collections.CollectionsKt;

import kotlin.LazyKt;

import app.network.interceptor.ApiInterceptor;
import app.network.interceptor.FcmApiInterceptor;
import app.network.interceptor.FcmUrlInterceptor;
import app.network.interceptor.HostStrategy;

import java.util.List;

import okhttp3.OkHttpClient;

import kotlin.Lazy;

public abstract class OkHttpClientHolder {

    /**
     * Order here is the order in which the client applies the strategies.
     */
    public static final List interceptors = CollectionsKt.listOf(new HostStrategy[]{new ApiInterceptor(), new FcmApiInterceptor(), new FcmUrlInterceptor()});

    // The client itself is built by ProviderLambda on first use.
    public static final Lazy client = LazyKt.lazy(new ProviderLambda(0));

    /**
     * The first call builds the client; later calls return that same instance.
     */
    public static OkHttpClient getClient() {
        return (OkHttpClient) client.getValue();
    }
}
