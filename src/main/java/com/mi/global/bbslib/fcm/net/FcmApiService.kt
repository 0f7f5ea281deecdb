/*
 * Declares two form-encoded POST calls to the push server that take the same five fields;
 * FcmNetClient executes each synchronously and reads errno from the FcmBasicModel body.
 */
package com.mi.global.bbslib.fcm.net

import com.mi.global.bbslib.fcm.model.FcmBasicModel
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The push server's token requests, as FcmNetClient sends them. */
interface FcmApiService {
    /**
     * Retrofit leaves a null locale out of the form body.
     */
    @FormUrlEncoded
    @POST("clearToken")
    fun clearToken(
        @Field("locale") locale: String?,
        @Field("token") token: String,
        @Field("device_id") deviceId: String,
        @Field("model") model: String,
        @Field("version_code") versionCode: Long
    ): Call<FcmBasicModel>

    /**
     * Posts the same fields as clearToken to the clearTokenSecond path under the region's base
     * URL.
     */
    @FormUrlEncoded
    @POST("clearTokenSecond")
    fun clearTokenSecond(
        @Field("locale") locale: String?,
        @Field("token") token: String,
        @Field("device_id") deviceId: String,
        @Field("model") model: String,
        @Field("version_code") versionCode: Long
    ): Call<FcmBasicModel>
}
