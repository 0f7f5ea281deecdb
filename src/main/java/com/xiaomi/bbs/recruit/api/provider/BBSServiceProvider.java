/*
 * Implements IHttp and is the object the proxy delegates to. Each method gets the IGenService
 * Retrofit service from the BBSNetworkApi singleton, calls the matching endpoint with the url as
 * an encoded path, and applies that network API's applySchedulers transformer to the Observable.
 * The instance is a singleton created lazily through a holder class.
 */
package com.xiaomi.bbs.recruit.api.provider;

import com.common.network.IHttp;
import com.xiaomi.bbs.recruit.api.network.BBSNetworkApi;
import com.xiaomi.bbs.recruit.api.network.base.BaseResponse;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * http实现类
 */
public class BBSServiceProvider implements IHttp<BaseResponse> {

    private BBSServiceProvider() {}

    /**
     * The holder class is loaded only on the first call, and JVM class initialisation guarantees a
     * single instance without explicit locking.
     */
    public static final BBSServiceProvider getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public Observable<BaseResponse> get(String url, Map<String, String> params) {
        // A null params becomes an empty map, so the request carries no query parameters rather
        // than handing null to @QueryMap.
        return BBSNetworkApi.getInstance().getService(IGenService.class)
                .executeGet(url, params == null ? new HashMap<>() : params)
                .compose(BBSNetworkApi.getInstance().applySchedulers());
    }

    @Override
    public Observable<BaseResponse> post(String url, Map<String, String> params) {
        // Unlike get, a null params here is passed straight to @FieldMap.
        return BBSNetworkApi.getInstance().getService(IGenService.class)
                .executePost(url, params)
                .compose(BBSNetworkApi.getInstance().applySchedulers());
    }

    @Override
    public Observable<BaseResponse> post(String url, RequestBody requestBody) {
        return BBSNetworkApi.getInstance().getService(IGenService.class)
                .executePost(url, requestBody)
                .compose(BBSNetworkApi.getInstance().applySchedulers());
    }

    @Override
    public Observable<BaseResponse> put(String url, RequestBody requestBody) {
        return BBSNetworkApi.getInstance().getService(IGenService.class)
                .put(url, requestBody)
                .compose(BBSNetworkApi.getInstance().applySchedulers());
    }

    @Override
    public Observable<BaseResponse> delete(String url, Map<String, String> params) {

        return BBSNetworkApi.getInstance().getService(IGenService.class)
                .delete(url, params)
                .compose(BBSNetworkApi.getInstance().applySchedulers());
    }

    @Override
    public Observable<ResponseBody> upload(String url, RequestBody requestBody) {
        // upload maps to uploadFile, which sends the body as the raw POST body rather than as a
        // multipart part and returns the unparsed ResponseBody.
        return BBSNetworkApi.getInstance().getService(IGenService.class)
                .uploadFile(url, requestBody)
                .compose(BBSNetworkApi.getInstance().applySchedulers());
    }

    private static class SingletonHolder {
        private static final BBSServiceProvider INSTANCE = new BBSServiceProvider();
    }
}
