/*
 * Declares the Retrofit HTTP calls for community actions: dialog and email status, likes, reports,
 * deleting and moving posts, hiding and following users, video and image uploads, link parsing,
 * tasks, pinning and sealing announces, and points. Each method returns an unexecuted Call, so
 * nothing goes over the network until the caller runs execute or enqueue on it. Relative paths
 * resolve against the base URL of the Retrofit instance that creates this interface. A method that
 * takes an @Url string, or has an absolute path, uses that address in full instead. Most POSTs
 * take the X-CSRF-Token value as an argument, and the caller builds nearly every request body, so
 * the JSON field names are decided outside this interface.
 */
package api;

import com.mi.global.bbslib.commonbiz.model.BasicModel;
import com.mi.global.bbslib.commonbiz.model.EditEmailResultModel;
import com.mi.global.bbslib.commonbiz.model.EmailStatueModel;
import com.mi.global.bbslib.commonbiz.model.ImagesUploadModel;
import com.mi.global.bbslib.commonbiz.model.LinkAnalysisModel;
import com.mi.global.bbslib.commonbiz.model.LinkJumpSettingInfo;
import com.mi.global.bbslib.commonbiz.model.ParseDynamicLinkResultModel;
import com.mi.global.bbslib.commonbiz.model.PinResultModel;
import com.mi.global.bbslib.commonbiz.model.ReportResultModel;
import com.mi.global.bbslib.commonbiz.model.SuppressResultModel;
import com.mi.global.bbslib.commonbiz.model.TaskFinishModel;
import com.mi.global.bbslib.commonbiz.model.VideoUploadConfigModel;
import com.mi.global.bbslib.commonbiz.model.VideoUploadResultModel;
import com.mi.global.bbslib.commonbiz.model.XfcEmailDialogStatusModel;
import com.mi.global.bbslib.commonbiz.model.param.PinParam;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * For every method with an X-CSRF-Token parameter, Retrofit leaves the header out when the
 * argument is null. Passing null therefore sends the request with no token rather than with an
 * empty one.
 */
public interface CommunityApi {

    //自动弹出 关闭邮箱弹窗 POST
    @POST("email/dialog")
    Call<EmailStatueModel> getEmailDialog(@Body RequestBody requestBody);


    //邮箱订阅POST
    @POST("email/subscribe")
    Call<EditEmailResultModel> subscribeEmail(@Body RequestBody requestBody);

    //获取论坛版头消息（确认、关闭、不再提醒）
    @GET("xfc-alert/user/status")
    Call<XfcEmailDialogStatusModel> getXfcEmailDialogStatus();

    //论坛版头消息举报
    @POST("xfc-alert/user/report")
    Call<BasicModel> reportXfcAlert(@Body RequestBody requestBody);

    //提交弹窗状态
    @POST("submit/dialog/status")
    Call<BasicModel> submitDialogStatus(@Body RequestBody requestBody);

    //获取Bbs配置
    @GET("https://cdn.community.example/cdn-bbs-file/bbs.json")
    Call<ResponseBody> getBbsJson();

    //点赞点踩POST
    @POST("action/like")
    @Headers("Content-Type: application/json")
    Call<BasicModel> likeAction(@Body RequestBody requestBody, @Header("X-CSRF-Token") String header);

    //活动上报POST
    @POST("activity/report")
    @Headers("Content-Type: application/json")
    Call<BasicModel> reportActivity(@Body RequestBody requestBody, @Header("X-CSRF-Token") String header);

    //文字板块上报POST
    @POST("text/report")
    @Headers("Content-Type: application/json")
    Call<ReportResultModel> reportText(@Body RequestBody requestBody, @Header("X-CSRF-Token") String header);

    //文字板块删除POST
    @POST("text/del")
    @Headers("Content-Type: application/json")
    Call<BasicModel> deleteText(@Body RequestBody requestBody, @Header("X-CSRF-Token") String header);

    //文字论坛下线POST
    @POST("text/offline")
    @Headers("Content-Type: application/json")
    Call<BasicModel> offlineText(@Body RequestBody requestBody, @Header("X-CSRF-Token") String header);

    //文字板块增加浏览GET
    @GET("text/view/add")
    Call<BasicModel> addTextView(@Query("aid") long aid);

    //文字板块换板POST
    @POST("text/change-board")
    Call<BasicModel> changeTextBoard(@Body RequestBody requestBody, @Header("X-CSRF-Token") String header);

    /**
     * The link goes into the url query parameter, which Retrofit percent-encodes, so the caller
     * passes the raw link. A null argument leaves the parameter out of the query.
     */
    @GET("app/link/analysis")
    Call<LinkAnalysisModel> analyzeLink(@Query("url") String url);

    /**
     * Uses the same path as PostApi.addUserHide, but this version declares a fixed JSON
     * Content-Type and takes the body before the token. Argument order only changes the Java
     * signature, not the request that is sent.
     */
    @POST("user/hide/add")
    @Headers("Content-Type: application/json")
    Call<BasicModel> addUserHide(@Body RequestBody body, @Header("X-CSRF-Token") String osn);

    /**
     * Sends the caller's JSON body with the token taken from osn, which Retrofit places in the
     * X-CSRF-Token header. The reply is read as a plain BasicModel.
     */
    @POST("report/user")
    @Headers("Content-Type: application/json")
    Call<BasicModel> reportUser(@Body RequestBody body, @Header("X-CSRF-Token") String osn);

    /**
     * Has the same request shape as reportUser: a JSON body plus the osn value in the X-CSRF-Token
     * header.
     */
    @POST("user/follow")
    @Headers("Content-Type: application/json")
    Call<BasicModel> followUser(@Body RequestBody body, @Header("X-CSRF-Token") String osn);

    /**
     * A multipart POST to a full URL supplied at call time rather than a path under the base URL.
     * Each list element is sent as one part exactly as the caller built it, so part names and file
     * bodies must already be set. This method declares no token header.
     */
    @Multipart
    @POST
    Call<VideoUploadResultModel> uploadVideo(@Url String url, @Part List<MultipartBody.Part> file);

    //获取视频上传配置 POST JSON
    @Headers("Content-Type: application/json")
    @POST("video/upload")
    Call<VideoUploadConfigModel> uploadVideoConfig(
            @Body RequestBody requestBody,
            @Header("X-CSRF-Token") String header
    );


    //上传图片POST
    @Multipart
    @POST("img/middle-upload")
    Call<ImagesUploadModel> uploadMiddleImages(@Part List<MultipartBody.Part> file);

    /**
     * version is a primitive int, so it is always sent in the query, including when it is 0.
     */
    @GET("user/pop-run/list")
    Call<LinkJumpSettingInfo> getPopRunList(@Query("version") int version);

    /**
     * Unlike its JSON neighbours, this method declares no fixed Content-Type. The body's own media
     * type, as set by the caller, goes out with the request.
     */
    @POST("task/finish")
    Call<TaskFinishModel> finishTask(@Body RequestBody requestBody, @Header("X-CSRF-Token") String header);

    //解析dynamicLink
    @GET
    Call<ParseDynamicLinkResultModel> parseDynamicLink(@Url String url, @Query("deep_link") String deepLink);

    //announce/top POST置顶
    @POST("announce/top")
    Call<PinResultModel> topAnnounce(@Body PinParam pinParam, @Header("X-CSRF-Token") String header);

    //announce/status: whether the post can still be acted on (path guessed from the announce/* neighbours)
    @POST("announce/status")
    Call<BasicModel> checkAnnounceStatus(@Body RequestBody requestBody, @Header("X-CSRF-Token") String header);

    //announce/seal
    @POST("announce/seal")
    Call<BasicModel> sealAnnounce(@Body RequestBody requestBody, @Header("X-CSRF-Token") String header);

    //announce/suppress
    @POST("announce/suppress")
    Call<SuppressResultModel> suppressAnnounce(@Body RequestBody requestBody, @Header("X-CSRF-Token") String header);

    //更新积分等级POST
    @POST("points/upgrade/update")
    Call<BasicModel> updatePointsUpgrade();

    /**
     * Sends neither a token header nor a fixed Content-Type. The caller-built body is the only
     * data in the request.
     */
    @POST("announce/add-share-cnt")
    Call<BasicModel> addAnnounceShareCount(@Body RequestBody requestBody);
}
