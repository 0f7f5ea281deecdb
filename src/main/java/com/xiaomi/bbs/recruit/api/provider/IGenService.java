/*
 * Retrofit endpoint declarations whose whole relative path is supplied at call time through an
 * encoded {url} path parameter, so the caller's string is inserted without percent-encoding. The
 * base address comes from the Retrofit instance. The variants cover GET and DELETE with a query
 * map, POST as form fields or a raw body, PUT, and multipart or raw uploads.
 */
package com.xiaomi.bbs.recruit.api.provider;

import com.xiaomi.bbs.recruit.api.network.base.BaseResponse;

import java.util.Map;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * 给中间件使用
 */
public interface IGenService {

    @GET("{url}")
    Observable<BaseResponse> executeGet(@Path(encoded = true, value = "url") String url, @QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("{url}")
    Observable<BaseResponse> executePost(@Path(encoded = true, value = "url") String url, @FieldMap Map<String, String> map);

    @POST("{url}")
    Observable<BaseResponse> executePost(@Path(encoded = true, value = "url") String url, @Body RequestBody requestBody);

    @PUT("{url}")
    Observable<BaseResponse> put(@Path(encoded = true, value = "url") String url, @Body RequestBody requestBody);

    @DELETE("{url}")
    Observable<BaseResponse> delete(@Path(encoded = true, value = "url") String url, @QueryMap Map<String, String> params);

    @Multipart
    @POST("{url}")
    Call<BaseResponse> uploadFiles(@Path(encoded = true, value = "url") String url, @Part("filename") String description, @PartMap() Map<String, RequestBody> maps);

    /**
     * 上传文件
     */
    @Multipart
    @POST("{url}")
    Observable<ResponseBody> upload(@Path(encoded = true, value = "url") String url,
                                           @Part("file\"; filename=\"image.jpg") RequestBody requestBody);
    /**
     * 上传文件
     */
    @POST("{url}")
    Observable<ResponseBody> uploadFile(@Path(encoded = true, value = "url") String url, @Body RequestBody requestBody);
}
