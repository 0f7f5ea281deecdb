/*
 * Declares the Retrofit endpoints for clubs: member nicknames, check-in records, card info and
 * binding, activity lists and info, the admin list, app-side activity updates and user-want
 * submissions. Each write sends an X-CSRF-Token header from the caller along with a prebuilt body,
 * and the reads pass any ids and paging as query values.
 */
package api;

import com.mi.global.bbslib.commonbiz.model.BasicModel;
import com.mi.global.bbslib.commonbiz.model.EditXfcActResultModel;
import com.mi.global.bbslib.commonbiz.model.XfcActDetailModel;
import com.mi.global.bbslib.commonbiz.model.XfcActEditInfoModel;
import com.mi.global.bbslib.commonbiz.model.XfcActivityListDataModel;
import com.mi.global.bbslib.commonbiz.model.XfcCardBindResultModel;
import com.mi.global.bbslib.commonbiz.model.XfcCardInfoModel;
import com.mi.global.bbslib.commonbiz.model.XfcCheckInRecordListModel;
import com.mi.global.bbslib.commonbiz.model.XfcManagementListModel;
import com.mi.global.bbslib.commonbiz.model.XfcUserInfo;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface XfcApi {

    @GET("xfc/user/nick-name/list")
    Call<XfcUserInfo> getXfcNickNames(
            @Query("user_id") String userId
    );
    /**
     * xfc_id, pageNum and pageSize are all primitives and always sent.
     */
    @GET("xfc/check-in/record-list")
    Call<XfcCheckInRecordListModel> getCheckInRecordList(
            @Query("xfc_id") int xfcId,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );
    @POST("xfc-card/binding")
    Call<XfcCardBindResultModel> bindXfcCard(
            @Header("X-CSRF-Token") String csrfToken,
            @Body RequestBody body
    );
    /**
     * This list pages with page rather than the pageNum used by the check-in list.
     */
    @GET("xfc/user/activity-list")
    Call<XfcActivityListDataModel> getUserActivityList(
            @Query("xfc_id") int xfcId,
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );
    /**
     * Returns EditXfcActResultModel, so the update result is decoded into an activity-edit type
     * rather than BasicModel.
     */
    @POST("xfc/write-off/app-update")
    Call<EditXfcActResultModel> updateWriteOffApp(
            @Header("X-CSRF-Token") String csrfToken,
            @Body RequestBody body
    );
    @GET("xfc/rights/admin-list")
    Call<XfcManagementListModel> getAdminList();

    /**
     * getActivityDetail below hits this same path; here the reply is read as XfcActEditInfoModel,
     * while the detail call also sends xfc_id and reads the reply as XfcActDetailModel.
     */
    @GET("xfc/write-off/activity-info")
    Call<XfcActEditInfoModel> getActivityEditInfo(
            @Query("activity_id") long activityId
    );
    @GET("user/xfc-card")
    Call<XfcCardInfoModel> getXfcCardInfo();

    /**
     * The activity id is a long and the club id an int, and both are always sent.
     */
    @GET("xfc/write-off/activity-info")
    Call<XfcActDetailModel> getActivityDetail(
            @Query("activity_id") long activityId,
            @Query("xfc_id") int xfcId
    );
    @POST("xfc/write-off/user-want")
    Call<BasicModel> submitUserWant(
            @Header("X-CSRF-Token") String csrfToken,
            @Body RequestBody body
    );

}
