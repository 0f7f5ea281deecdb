/*
 * Declares the Retrofit calls for boards: board info and top lists, sorted and collected post
 * lists, collecting one or many boards, and the xfc management endpoints (detail, join form, form
 * submit, logout, announce and recommend lists). Board and xfc ids go as int query values. Paged
 * lists pass a limit together with an after string.
 */
package api;

import com.mi.global.bbslib.commonbiz.model.BasicModel;
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel;
import com.mi.global.bbslib.commonbiz.model.ForumDetailTopListModel;
import com.mi.global.bbslib.commonbiz.model.ForumInfoModel;
import com.mi.global.bbslib.commonbiz.model.ForumListModel;
import com.mi.global.bbslib.commonbiz.model.ForumRecommendListModel;
import com.mi.global.bbslib.commonbiz.model.JoinXfcFormListModel;
import com.mi.global.bbslib.commonbiz.model.RecFourmModel;
import com.mi.global.bbslib.commonbiz.model.XfcBoardEndTextModel;
import com.mi.global.bbslib.commonbiz.model.XfcForumInfoModel;
import com.mi.global.bbslib.commonbiz.model.XfcForumRecommendListModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ForumApi {

    /**
     * type is a String, so a null argument drops it from the query, while board_id is always sent.
     */
    @GET("forum/operator-list")
    Call<ForumRecommendListModel> getOperatorForumList(@Query("board_id") int boardId, @Query("type") String type);

    @GET("forum/info")
    Call<ForumInfoModel> getForumInfo(@Query("board_id") int boardId);

    //xfc
    @POST("xfc/management/announce-list")
    Call<DiscoverListModel> getXfcAnnounceList(@Body RequestBody body);

    /**
     * xfcId is a primitive int, so the query always carries xfc_id, even when it is 0.
     */
    @GET("xfc/management/detail")
    Call<XfcForumInfoModel> getXfcDetail(@Query("xfc_id") int xfcId);

    @POST("xfc/management/form-submit")
    Call<BasicModel> submitXfcForm(@Body RequestBody body);

    /**
     * sort_type is a boxed Integer, so passing null leaves it out of the query. board_id and limit
     * are primitive ints and are always sent. A null type or after is dropped the same way as a
     * null sort_type.
     */
    @GET("xfc/management/announce-top-good-rmd-list")
    Call<XfcForumRecommendListModel> getXfcTopGoodRecommendList(@Query("board_id")int boardId, @Query("type")String type,@Query("sort_type")Integer sort_type,@Query("limit") int limit,@Query("after") String after);

    /**
     * A GET that carries only the xfc id in the query, with no body and no token header.
     */
    @GET("xfc/rightsManagement/login-out")
    Call<BasicModel> logoutXfc(@Query("xfc_id")int xfcId);

    @GET("xfc/management/join-us")
    Call<JoinXfcFormListModel> getXfcJoinForm(@Query("xfc_id")int xfcId);

    /**
     * Same int board_id query as getForumInfo, but the response is parsed into
     * ForumDetailTopListModel.
     */
    @GET("forum/top-content-list")
    Call<ForumDetailTopListModel> getForumTopList(@Query("board_id")int board_id);

    @GET("xfc/message")
    Call<XfcBoardEndTextModel> getXfcMessage();

    // 收藏板块
    @POST("forum/collect")
    Call<BasicModel> collectForum(@Header("X-CSRF-Token") String header, @Body RequestBody body);

    /**
     * A GET that still sends the X-CSRF-Token header; the token is its only argument.
     */
    @GET("recommend/boards")
    Call<RecFourmModel> getRecommendBoards(@Header("X-CSRF-Token") String header);

    // 收藏查询/所有帖子列表查询
    @GET("forum/collect/pc-posts")
    Call<DiscoverListModel> getCollectedPcPosts(@Query("limit") int limit, @Query("after") String after, @Query("sort_rule") String sortRule, @Query("sort_type") int sortType);

    // 收藏查询/用户自己收藏的板块列表
    @GET("forum/list")
    Call<ForumListModel> getForumList();

    // 收藏板块/多个
    @POST("forum/collect/batch")
    Call<BasicModel> batchCollectForum(@Header("X-CSRF-Token") String header, @Body RequestBody body);

    //获取指定板块排序后的帖子列表
    @GET("forum/content-list-sort")
    Call<DiscoverListModel> getForumContentListSorted(@Query("board_id") int boardId, @Query("limit") int limit, @Query("after") String after, @Query("sort_rule") String sortRule, @Query("sort_type") int sortType);

}
