/*
 * Declares the Retrofit calls for ads: fetching the ad list and closing a shown ad. Both are POSTs
 * that send a JSON body the caller builds, and neither sends a token header.
 */
package api;

import com.mi.global.bbslib.commonbiz.model.AdListModel;
import com.mi.global.bbslib.commonbiz.model.BasicModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AdApi {

    //获取广告列表信息POST
    @POST("ads/list")
    @Headers("Content-Type: application/json")
    Call<AdListModel> getAdList(@Body RequestBody requestBody);

    //关闭广告POST
    @POST("ads/close-show")
    @Headers("Content-Type: application/json")
    Call<BasicModel> closeAdShow(@Body RequestBody requestBody);

}
