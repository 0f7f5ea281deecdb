/*
 * Declares the Retrofit endpoints for theme photos: fetching the theme, uploading one image as
 * multipart, and submitting a caller-built body.
 */
package api;

import com.mi.global.bbslib.commonbiz.model.SubmitImageryResultModel;
import com.mi.global.bbslib.commonbiz.model.ThemeInfoModel;
import com.mi.global.bbslib.commonbiz.model.UploadPhotoInfoModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ThemePhotoApi {

    /**
     * theme and token go as named form parts, while the file part supplies its own name and
     * content headers.
     */
    @Multipart
    @POST("photo/theme/upload")
    Call<UploadPhotoInfoModel> uploadThemePhoto(
            @Part("theme") RequestBody themeId,
            @Part("token") RequestBody accessToken,
            @Part MultipartBody.Part file
    );

    @POST("photo/theme/submit")
    Call<SubmitImageryResultModel> submitThemeImagery(@Body RequestBody body);

    @GET("photo/theme/get")
    Call<ThemeInfoModel> getThemeInfo();
}
