/*
 * Declares the Retrofit endpoints for app-level setup: open countries, entrance switches, app
 * config and device or private-info reports. Each path is relative and resolves against the base
 * URL of the Retrofit instance that creates this interface.
 */
package api;

import com.mi.global.bbslib.commonbiz.model.AppConfigModel;
import com.mi.global.bbslib.commonbiz.model.BasicModel;
import com.mi.global.bbslib.commonbiz.model.OpenCountryModel;
import com.mi.global.bbslib.commonbiz.model.ShopSwitchModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AppConfigApi {

    @GET("app/open-country")
    Call<OpenCountryModel> getOpenCountry();

    @GET("user/app/entrance")
    Call<ShopSwitchModel> getAppEntrance(
            @Query("version") int versionCode,
            @Query("xm_geo") String geo,
            @Header("X-CSRF-Token") String csrfToken
    );

    @POST("device/report")
    Call<BasicModel> reportDevice(@Body RequestBody body);

    @POST("user/private-info")
    Call<BasicModel> submitPrivateInfo(@Body RequestBody body);

    @GET("app/config")
    Call<AppConfigModel> getAppConfig(
            @Query("version") int versionCode,
            @Query("xm_geo") String geo
    );
}
