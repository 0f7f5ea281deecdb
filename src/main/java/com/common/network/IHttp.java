package com.common.network;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * HTTP requests by relative url, each answered by an Observable of the parsed response.
 */
public interface IHttp<T> {

    Observable<T> get(String url, Map<String, String> params);

    Observable<T> post(String url, Map<String, String> params);

    Observable<T> post(String url, RequestBody requestBody);

    Observable<T> put(String url, RequestBody requestBody);

    Observable<T> delete(String url, Map<String, String> params);

    Observable<ResponseBody> upload(String url, RequestBody requestBody);
}
