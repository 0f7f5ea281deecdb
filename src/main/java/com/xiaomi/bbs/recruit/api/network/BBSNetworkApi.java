/*
 * Network configuration for this module, built on NetworkApi. When the singleton is first created,
 * the base address is read from MMKVManager under the key bbs_recruit_api. The cookie jar is
 * disabled, and both interceptors pass requests on unchanged.
 */
package com.xiaomi.bbs.recruit.api.network;

import com.common.network.base.NetworkApi;
import com.xiaomi.bbs.recruit.utils.MMKVManager;

import java.io.IOException;

import io.reactivex.functions.Function;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class BBSNetworkApi extends NetworkApi {

    private static volatile BBSNetworkApi mInstance = null;

    public static BBSNetworkApi getInstance(){
        if (mInstance == null){
            synchronized (BBSNetworkApi.class){
                if (mInstance == null){
                    mInstance = new BBSNetworkApi();
                }
            }
        }
        return mInstance;
    }

    private BBSNetworkApi() {
        // The key is read only once, here, so a value stored after the first getInstance call has
        // no effect on this instance.
        super(MMKVManager.getString("bbs_recruit_api"));
    }

    @Override
    public boolean isCookieJar() {
        return false;
    }

    @Override
    public <T> Function getAppErrorHandle() {
        return res -> handleAppErrorImpl(res);
    }

    @Override
    public Interceptor getReceiveCookieInterceptor() {
        return chain -> proceedReceiveCookieImpl(chain);
    }

    @Override
    public Interceptor getInterceptor() {
        return chain -> proceedWithRequestCopyImpl(chain);
    }

    private static Response proceedReceiveCookieImpl(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }

    private static Response proceedWithRequestCopyImpl(Interceptor.Chain chain) throws IOException {
        // The request is rebuilt without changes; any header added to this builder would apply to
        // every request.
        Request.Builder builder = chain.request().newBuilder();
        return chain.proceed(builder.build());
    }

    private static Object handleAppErrorImpl(Object res) {
        return null;
    }

}
