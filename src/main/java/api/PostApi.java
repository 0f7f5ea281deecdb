/*
 * Declares the Retrofit calls for posts and everything around them: reading, creating and updating
 * texts, messages and drafts; comments, replies and votes; topics and collecting; discovery and
 * special-subject pages; renovation pages; the photo wall; featured posts; and link SEO data. Most
 * writes take the X-CSRF-Token value as an argument. Draft and message writes also take a value
 * for the Sensors-Distinct header. Paged reads mostly pair limit with an after string, while
 * getDetailsPageList sends page as a String. Some methods take the header first and others the
 * body first; this only changes the Java call, not the request.
 */
package api;

import com.mi.global.bbslib.commonbiz.model.BasicModel;
import com.mi.global.bbslib.commonbiz.model.CommentListModel;
import com.mi.global.bbslib.commonbiz.model.CreateTopicResultModel;
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel;
import com.mi.global.bbslib.commonbiz.model.FeaturePostListModel;
import com.mi.global.bbslib.commonbiz.model.ForumHotModel;
import com.mi.global.bbslib.commonbiz.model.GoodsListModel;
import com.mi.global.bbslib.commonbiz.model.LastThreadsModel;
import com.mi.global.bbslib.commonbiz.model.LinkResultModel;
import com.mi.global.bbslib.commonbiz.model.MIUIBannerModel;
import com.mi.global.bbslib.commonbiz.model.MIUIForumListModel;
import com.mi.global.bbslib.commonbiz.model.MIUIRecommendThreadsModel;
import com.mi.global.bbslib.commonbiz.model.MIUIRecommendUserListModel;
import com.mi.global.bbslib.commonbiz.model.PhotoWallListModel;
import com.mi.global.bbslib.commonbiz.model.PhotoWallTabInfoModel;
import com.mi.global.bbslib.commonbiz.model.PostFeedListModel;
import com.mi.global.bbslib.commonbiz.model.PostShortContentDraftResultModel;
import com.mi.global.bbslib.commonbiz.model.PostShortContentResultModel;
import com.mi.global.bbslib.commonbiz.model.RenovationConfigModel;
import com.mi.global.bbslib.commonbiz.model.RenovationEventInfoModel;
import com.mi.global.bbslib.commonbiz.model.RenovationResultModel;
import com.mi.global.bbslib.commonbiz.model.ReplyDetailModel;
import com.mi.global.bbslib.commonbiz.model.ReportResultModel;
import com.mi.global.bbslib.commonbiz.model.SelfIntroduceResultModel;
import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel;
import com.mi.global.bbslib.commonbiz.model.ThreadModel;
import com.mi.global.bbslib.commonbiz.model.TopicDetailInfoModel;
import com.mi.global.bbslib.commonbiz.model.TopicDetailTopListModel;
import com.mi.global.bbslib.commonbiz.model.TopicLatestTopListModel;
import com.mi.global.bbslib.commonbiz.model.TopicRecommendModel;
import com.mi.global.bbslib.commonbiz.model.TopicSearchResultModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit lets two methods share a path with different return types, as getTopicTopList and
 * getTopicLatestTopList do here. Each parses that endpoint's JSON into its own model through the
 * converter configured on the Retrofit instance.
 */
public interface PostApi {

    //获取单篇帖子GET
    @GET("text/info")
    Call<ShortContentDetailModel> getTextInfo(@Query("aid") long aid);

    //创建动态POST
    @POST("text/create")
    @Headers("Content-Type: application/json")
    Call<PostShortContentResultModel> createText(@Body RequestBody requestBody, @Header("X-CSRF-Token") String header);

    //文字板块修改POST
    @POST("text/update")
    @Headers("Content-Type: application/json")
    Call<PostShortContentResultModel> updateText(@Body RequestBody requestBody, @Header("X-CSRF-Token") String header);

    //动态草稿添加 POST JSON
    @Headers("Content-Type: application/json")
    @POST("draft/add")
    Call<PostShortContentDraftResultModel> addDraft(@Body RequestBody requestBody, @Header("X-CSRF-Token") String header, @Header("Sensors-Distinct") String headerSens);


    //动态草稿更新 POST JSON
    @Headers("Content-Type: application/json")
    @POST("draft/update")
    Call<PostShortContentDraftResultModel> updateDraft(@Body RequestBody requestBody, @Header("X-CSRF-Token") String header, @Header("Sensors-Distinct") String headerSens);


    //创建message动态POST JSON
    @Headers("Content-Type: application/json")
    @POST("message/create")
    Call<PostShortContentResultModel> createMessage(@Body RequestBody requestBody, @Header("X-CSRF-Token") String header, @Header("Sensors-Distinct") String headerSens);

    //message动态修改 POST JSON
    @Headers("Content-Type: application/json")
    @POST("message/update")
    Call<PostShortContentResultModel> updateMessage(@Body RequestBody requestBody, @Header("X-CSRF-Token") String header, @Header("Sensors-Distinct") String headerSens);

    //自我介绍 POST
    @POST("message/self-intro")
    Call<SelfIntroduceResultModel> submitSelfIntroduce(@Body RequestBody requestBody, @Header("X-CSRF-Token") String header);

    //点赞评论点踩POST
    @POST("comment/support")
    @Headers("Content-Type: application/json")
    Call<BasicModel> supportComment(@Header("X-CSRF-Token") String header, @Body RequestBody body);

    //新增评论POST
    @POST("comment/add")
    @Headers("Content-Type: application/json")
    Call<BasicModel> addComment(@Header("X-CSRF-Token") String header, @Body RequestBody body);

    /**
     * Unlike its neighbours addComment and reportComment, this method declares no fixed
     * Content-Type. The body's own media type is sent as the caller set it.
     */
    @POST("comment/delete")
    Call<BasicModel> deleteComment(@Header("X-CSRF-Token") String header, @Body RequestBody body);

    //评论举报POST
    @POST("comment/report")
    @Headers("Content-Type: application/json")
    Call<ReportResultModel> reportComment(@Header("X-CSRF-Token") String header, @Body RequestBody body);

    //评论下线POST
    @POST("comment/offline")
    Call<BasicModel> offlineComment(@Header("X-CSRF-Token") String header, @Body RequestBody body);

    //话题帖子列表GET
    @GET("topic/content-list")
    Call<DiscoverListModel> getTopicContentList(@Query("topic_id") int topicId, @Query("limit") int limit, @Query("after") String after, @Query("type") String type);

    //关注动态（feed）列表GET
    @GET("feed/list")
    Call<DiscoverListModel> getFeedList(@Query("limit") int limit, @Query("after") String after);

    //推荐列表GET
    @GET("recommend/list")
    Call<DiscoverListModel> getRecommendList(@Query("limit") int limit, @Query("after") String after);

    //商品列表查询GET
    @GET("get/commodity/list")
    Call<GoodsListModel> getCommodityList(@Query("commodity_ids") String commodityIds, @Query("xm_geo") String xmGeo, @Header("X-CSRF-Token") String header);

    /**
     * Takes the post aid as a long, like getTextInfo, but parses the reply into ThreadModel
     * instead of ShortContentDetailModel.
     */
    @GET("edit/info")
    Call<ThreadModel> getEditInfo(@Query("aid") long aid);


//:::::::::::::VOTE:::::::::::::
    //投票POST
    @POST("vote/submit")
    Call<BasicModel> submitVote(@Body RequestBody body, @Header("X-CSRF-Token") String header);

    //评论列表GET
    @GET("comment/list")
    Call<CommentListModel> getCommentList(@Query("aid") long aid,
                                          @Query("limit") int limit,
                                          @Query("after") String afterFlag,
                                          @Query("sort_type") int sortType,
                                          @Query("comment_id") String commentID,
                                          @Query("first_comment_id") String firstCommentID);
    //详情页帖子列表GET
    @GET("details-page/list")
    Call<PostFeedListModel> getDetailsPageList(@Query("limit") int size, @Query("page") String page,  @Query("post_id") long postId);


//:::::::::::::SEARCH:::::::::::::

    //搜索话题GET
    @GET("topic/search")
    Call<TopicSearchResultModel> searchTopics(@Query("topic_name") String topicName,
                                              @Query("limit") int limit,
                                              @Query("after") String after);


//:::::::::::::ADD:::::::::::::

    //添加话题POST
    @Headers("Content-Type: application/json")
    @POST("topic/create")
    Call<CreateTopicResultModel> createTopic(@Header("X-CSRF-Token") String header, @Body RequestBody body);

    //发现帖子POST
    @POST("thread/discover")
    Call<LastThreadsModel> discoverThreads(@Body RequestBody body);

    /**
     * Same path as CommunityApi.addUserHide, but here the token comes first and no fixed JSON
     * Content-Type is declared. The body's own media type is used.
     */
    @POST("user/hide/add")
    Call<BasicModel> addUserHide(@Header("X-CSRF-Token") String header, @Body RequestBody body);

    // 收藏板块
    @Headers("Content-Type: application/json")
    @POST("forum/collect")
    Call<BasicModel> collectForum(@Body RequestBody body, @Header("X-CSRF-Token") String header);

    //收藏操作
    @Headers("Content-Type: application/json")
    @POST("action/collect")
    Call<BasicModel> collectAction(@Header("X-CSRF-Token") String header, @Body RequestBody body);

    //获取话题信息
    @GET("topic/info")
    Call<TopicDetailInfoModel> getTopicInfo(@Query("topic_id") int topicId);

    //获取话题置顶列表
    @GET("topic/top-content-list")
    Call<TopicDetailTopListModel> getTopicTopList(@Query("topic_id") int topicId);

    //获取话题置顶列表
    @GET("topic/top-content-list")
    Call<TopicLatestTopListModel> getTopicLatestTopList(@Query("topic_id") int topicId);

    //获取回复列表
    @GET("comment/reply-list")
    Call<ReplyDetailModel> getReplyList(@Query("aid") long comId, @Query("comment_id") String replyId,
                                        @Query("limit") int limit,
                                        @Query("after") String after,
                                        @Query("sort_type") int sortType);

    //获取热门板块信息
    @GET("forum/pc-hot")
    Call<ForumHotModel> getPcHotForums();

    //获取推荐话题列表
    @GET("topic/recommend")
    Call<TopicRecommendModel> getRecommendTopics(@Query("limit") int limit, @Query("stype") String stype);

    //获取专题Banner
    @GET("discover/special-subject/banner")
    Call<MIUIBannerModel> getSpecialSubjectBanner(@Query("subject_name") String subjectName);

    //获取专题帖子列表
    @GET("discover/special-subject/posts")
    Call<DiscoverListModel> getSpecialSubjectPosts(@Query("subject_name") String subjectName, @Query("limit") int limit, @Query("after") String after);

    //获取专题板块列表
    @GET("discover/special-subject/forum-list")
    Call<MIUIForumListModel> getSpecialSubjectForumList(@Query("subject_name") String subjectName);

    //获取miui推荐帖子
    @GET("discover/miui")
    Call<MIUIRecommendThreadsModel> getMiuiRecommendThreads();

    //获取专题推荐用户列表
    @GET("discover/special-subject/recommend-user")
    Call<MIUIRecommendUserListModel> getSpecialSubjectRecommendUsers(@Query("subject_name") String subjectName);


    /**
     * event_id is a primitive int, so it is always present in the query.
     */
    @GET("renovation/post-page/info")
    Call<RenovationConfigModel> getRenovationPostPageInfo(@Query("event_id") int eventId);

    /**
     * The Java parameter is named eventId but is sent as topic_id, and it is a String here. A null
     * argument drops topic_id from the query, and post_type is handled the same way.
     */
    @GET("renovation/event-topic/info")
    Call<RenovationResultModel> getRenovationEventTopicInfo(@Query("topic_id") String eventId, @Query("post_type") String postType);

    /**
     * Takes the same int event_id as getRenovationPostPageInfo but parses the reply into
     * RenovationEventInfoModel.
     */
    @GET("renovation/special-page/info")
    Call<RenovationEventInfoModel> getRenovationSpecialPageInfo(@Query("event_id") int eventId);

    /**
     * The search criteria travel in a caller-built POST body rather than in query parameters. No
     * token header is declared.
     */
    @POST("photo/wall/search")
    Call<PhotoWallListModel> searchPhotoWall(@Body RequestBody body);

    /**
     * A parameterless GET that returns the tab information for the photo wall.
     */
    @GET("photo/wall/info")
    Call<PhotoWallTabInfoModel> getPhotoWallInfo();

    /**
     * Pages with limit and after. A null after leaves the cursor out of the query, while limit is
     * a primitive int and always sent.
     */
    @GET("featured-post/list")
    Call<FeaturePostListModel> getFeaturedPostList(@Query("limit") int limit, @Query("after") String after);

    /**
     * A GET with no body, so Retrofit sends the declared JSON Content-Type as a plain request
     * header. The page address is percent-encoded into the url query, and the token goes in
     * X-CSRF-Token.
     */
    @GET("announce/link/seo")
    @Headers("Content-Type: application/json")
    Call<LinkResultModel> getLinkSeo(@Query("url") String url, @Header("X-CSRF-Token") String header);
}
