/*
 * Declares the Retrofit calls behind home and search: theme config, hot words, the home index and
 * its albums, topic and board recommendations, search over content, users, topics and boards,
 * check-in calendar and reminders, help threads, recommendation sorting and home reports. List
 * endpoints page in two ways: some take a limit with an after string, others a page number with a
 * size. Each method only describes the request. The caller runs the returned Call and supplies any
 * JSON body.
 */
package api;

import com.mi.global.bbslib.commonbiz.model.AlbumResultModel;
import com.mi.global.bbslib.commonbiz.model.BasicModel;
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel;
import com.mi.global.bbslib.commonbiz.model.HeadlinesBoardModel;
import com.mi.global.bbslib.commonbiz.model.HeadlinesModel;
import com.mi.global.bbslib.commonbiz.model.HeadlinesRecommendListModel;
import com.mi.global.bbslib.commonbiz.model.HeadlinesXwdModel;
import com.mi.global.bbslib.commonbiz.model.HelpTabListModel;
import com.mi.global.bbslib.commonbiz.model.HotWordsModel;
import com.mi.global.bbslib.commonbiz.model.SearchResultForumsModel;
import com.mi.global.bbslib.commonbiz.model.SearchResultTopicModel;
import com.mi.global.bbslib.commonbiz.model.SearchResultUserModel;
import com.mi.global.bbslib.commonbiz.model.SignTimeZoneModel;
import com.mi.global.bbslib.commonbiz.model.ThemeConfigModel;
import com.mi.global.bbslib.commonbiz.model.TopicModel;
import com.mi.global.bbslib.commonbiz.model.UserSignCalendarModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Several paths here are also declared elsewhere or twice in this interface. Retrofit treats each
 * method independently, so each copy builds its own request and parses the reply into its declared
 * model.
 */
public interface HomeApi {

    //获取指定主题配置
    @GET("topic/theme")
    Call<ThemeConfigModel> getThemeConfig(@Query("designer_id") String designerId, @Query("local_region") String localRegion);

    //获取热词GET
    @GET("hot-keyword/get")
    Call<HotWordsModel> getHotWords();

    //获取BBS首页
    @GET("thread/appHome/index")
    Call<HeadlinesModel> getHomeIndex(@Query("limit") int pageSize, @Query("after") String lastId);

    //获取BBS首页更多Album列表
    @GET("thread/appHome/album-more-list")
    Call<AlbumResultModel> getMoreAlbums(@Query("page") int index, @Query("pageSize") int size);

    //获取推荐话题列表GET
    @GET("topic/recommend-list")
    Call<TopicModel> getRecommendTopicList(@Query("limit") int limit, @Query("after") String after, @Query("stype") String stype);

    // 首页热点板块Get
    @GET("thread/appHome/hot-board")
    Call<HeadlinesBoardModel> getHotBoards();

    /**
     * special_id and limit are ints and are always sent. A null after is dropped from the query,
     * so the first page can be requested by passing null.
     */
    @GET("thread/album-info/list")
    Call<DiscoverListModel> getAlbumInfoList(@Query("special_id") int specialId, @Query("limit") int limit, @Query("after") String after);

    // 首页专辑列表
    @GET("thread/appHome/album-list")
    Call<AlbumResultModel> getAlbumList();

    /**
     * Same path and parameters as PostApi.searchTopics, but the reply is parsed into
     * SearchResultTopicModel instead of TopicSearchResultModel.
     */
    @GET("topic/search")
    Call<SearchResultTopicModel> searchTopicsByName(@Query("topic_name") String topicName,
                                              @Query("limit") int limit,
                                              @Query("after") String after);

    //search_page

    // 搜索全部
    @GET("content/search")
    Call<DiscoverListModel> searchContent(@Query("keyword") String keyword,
                                          @Query("limit") int limit,
                                          @Query("after") String after);


    //搜索用户GET
    @GET("user/search")
    Call<SearchResultUserModel> searchUsers(@Query("user_names") String userNames,
                                            @Query("limit") int limit,
                                            @Query("page") int page);

    // 搜索版块
    @GET("board/search")
    Call<SearchResultForumsModel> searchBoards(@Query("board_name") String boardName, @Query("limit") int limit, @Query("page") int page);

    // 获取签到时区
    @GET("sign/timezone")
    Call<SignTimeZoneModel> getSignTimeZone();

    // 获取签到提醒状态
    @GET("user/check-in-remind-status")
    Call<BasicModel> getCheckInRemindStatus();

    // 获取签到日历
    @GET("user/check-in")
    Call<UserSignCalendarModel> getUserCheckInCalendar(@Query("year") int year, @Query("month") int month, @Header("Sensors-Distinct") String sensorsDistinct);

    // 签到提醒
    @POST("user/check-in-remind")
    Call<BasicModel> remindCheckIn(@Body RequestBody body);

    // 提问类型列表
    @GET("help-thread/tab-list")
    Call<HelpTabListModel> getHelpTabList();

    // 提问帖子列表
    @POST("help-thread/list")
    Call<DiscoverListModel> getHelpThreadList(@Body RequestBody body);


    //获取xfc提问列表POST
    @POST("xfc/management/help-thread-list")
    Call<DiscoverListModel> getXfcHelpThreadList(@Body RequestBody body);

    //首页推荐排序POST
    @POST("thread/appHome/recommend-sort")
    Call<HeadlinesRecommendListModel> sortRecommendList(@Body RequestBody body);

    /**
     * A parameterless GET. Its whole result is decided by the server and any headers added outside
     * this interface.
     */
    @GET("photo/wall/recommend")
    Call<HeadlinesXwdModel> getPhotoWallRecommend();

    /**
     * Takes the same query set as getRecommendTopicList (limit, after, stype) but calls the home
     * topic-recommend path. A null stype or after is omitted.
     */
    @GET("thread/appHome/topic-recommend")
    Call<TopicModel> getHomeTopicRecommend(@Query("limit") int limit, @Query("after") String after,  @Query("stype") String stype);


    /**
     * Builds exactly the same request as getHomeIndex: the same path, the same limit and after
     * parameters, and the same HeadlinesModel response.
     */
    @GET("thread/appHome/index")
    Call<HeadlinesModel> getHomeIndexList(@Query("limit") int pageSize, @Query("after") String lastId);

    /**
     * A POST with a caller-built body and neither a token header nor a fixed Content-Type.
     */
    @POST("thread/appHome/report")
    Call<BasicModel> reportHome(@Body RequestBody body);


}
