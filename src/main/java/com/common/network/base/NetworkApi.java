package com.common.network.base;

import android.app.Application;

import com.common.network.exception.HttpExceptionHandle;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit set-up of one server: a module gives the base url and its interceptors, error check
 * and cookie choice; requests run on the io scheduler and answer on the main thread.
 */
public abstract class NetworkApi {

    private static final int TIMEOUT_SECONDS = 30;

    protected INetworkRequiredInfo networkRequiredInfo;
    protected Application application;
    private final String mBaseUrl;
    private OkHttpClient mOkHttpClient;
    private final Map<String, Retrofit> retrofitMap = new HashMap<>();

    protected NetworkApi(String baseUrl) {
        mBaseUrl = baseUrl;
    }

    public void init(INetworkRequiredInfo networkRequiredInfo, Application application) {
        this.networkRequiredInfo = networkRequiredInfo;
        this.application = application;
    }

    public abstract boolean isCookieJar();

    /**
     * Checks each response for an error the server reported in its body; it throws to fail the
     * request. Its return value is not used.
     */
    public abstract <T> Function getAppErrorHandle();

    public abstract Interceptor getReceiveCookieInterceptor();

    public abstract Interceptor getInterceptor();

    public <T> T getService(Class<T> service) {
        return getRetrofit(service).create(service);
    }

    protected synchronized Retrofit getRetrofit(Class<?> service) {
        Retrofit retrofit = retrofitMap.get(mBaseUrl + service.getName());
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(mBaseUrl)
                    .client(getOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofitMap.put(mBaseUrl + service.getName(), retrofit);
        }
        return retrofit;
    }

    protected synchronized OkHttpClient getOkHttpClient() {
        if (mOkHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
            if (getInterceptor() != null) {
                builder.addInterceptor(getInterceptor());
            }
            if (getReceiveCookieInterceptor() != null) {
                builder.addInterceptor(getReceiveCookieInterceptor());
            }
            if (isCookieJar()) {
                builder.cookieJar(new MemoryCookieJar());
            }
            mOkHttpClient = builder.build();
        }
        return mOkHttpClient;
    }

    /**
     * Requests subscribe on the io scheduler and deliver on the main thread; each response goes
     * through the app error check, and any failure reaches the subscriber as a ResponseThrowable.
     */
    @SuppressWarnings("unchecked")
    public <T> ObservableTransformer<T, T> applySchedulers() {
        return upstream -> {
            Observable<T> observable = upstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            Function check = getAppErrorHandle();
            if (check != null) {
                observable = observable.doOnNext(response -> check.apply(response));
            }
            return observable.onErrorResumeNext((Function<Throwable, Observable<T>>) throwable ->
                    Observable.error(HttpExceptionHandle.handleException(throwable)));
        };
    }

    /**
     * Keeps the cookies a host sets for the life of the process and sends them back to it.
     */
    private static final class MemoryCookieJar implements CookieJar {
        private final Map<String, java.util.List<Cookie>> store = new HashMap<>();

        @Override
        public synchronized void saveFromResponse(HttpUrl url, java.util.List<Cookie> cookies) {
            store.put(url.host(), cookies);
        }

        @Override
        public synchronized java.util.List<Cookie> loadForRequest(HttpUrl url) {
            java.util.List<Cookie> cookies = store.get(url.host());
            return cookies == null ? new java.util.ArrayList<>() : cookies;
        }
    }
}
