/*
 * Declares the Retrofit calls for events: paged lists of online activities, events and applied
 * users, plus applying to and cancelling an event.
 */
package api;

import com.mi.global.bbslib.commonbiz.model.ActivityListModel;
import com.mi.global.bbslib.commonbiz.model.BasicModel;
import com.mi.global.bbslib.commonbiz.model.EventListModel;
import com.mi.global.bbslib.commonbiz.model.EventUsersListModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface EventApi {

    /**
     * Both paging values are primitive ints, so they are always sent in the query, even when they
     * are 0.
     */
    @GET("activity-online/list")
    Call<ActivityListModel> getOnlineActivityList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Cancel and apply below share one shape: a caller-built JSON body with a fixed Content-Type
     * and no token header.
     */
    @POST("event/cancel")
    @Headers("Content-Type: application/json")
    Call<BasicModel> cancelEvent(@Body RequestBody body);

    @POST("event/apply")
    @Headers("Content-Type: application/json")
    Call<BasicModel> applyEvent(@Body RequestBody body);

    // 获取已参与用户列表
    @GET("event/applied")
    Call<EventUsersListModel> getAppliedEventUsers(@Query("limit") int limit, @Query("page") int page, @Query("aid") long aid);

    /**
     * The events list (event threads), paged like the applied users above.
     */
    @GET("event/list")
    Call<EventListModel> getEventList(@Query("limit") int limit, @Query("page") int page);

}
