/*
 * Declares the Retrofit endpoints behind the community features: chat, follows and blocks, profile
 * edits, pendants and nickname styles, notifications, drafts, badges, points and levels,
 * bootloader unlock, and club write-off pages. Each method returns an unstarted Call, and the
 * caller runs it once with execute or enqueue. Most writes take an X-CSRF-Token header value from
 * the caller, and many take a RequestBody whose encoding the caller has already chosen. List
 * endpoints page in three styles: a limit with a String after cursor, pageNum with pageSize, or a
 * page number with a size.
 */
package api;

import com.mi.global.bbslib.commonbiz.model.BasicModel;
import com.mi.global.bbslib.commonbiz.model.BetaTestModel;
import com.mi.global.bbslib.commonbiz.model.BlockUserListModel;
import com.mi.global.bbslib.commonbiz.model.BootloaderAuthModel;
import com.mi.global.bbslib.commonbiz.model.BootloaderConfigModel;
import com.mi.global.bbslib.commonbiz.model.BootloaderStateModel;
import com.mi.global.bbslib.commonbiz.model.ChatHistoryListModel;
import com.mi.global.bbslib.commonbiz.model.ChatSettingConfigModel;
import com.mi.global.bbslib.commonbiz.model.ChattingConfigModel;
import com.mi.global.bbslib.commonbiz.model.CheckUserGuideModel;
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel;
import com.mi.global.bbslib.commonbiz.model.DraftDetailModel;
import com.mi.global.bbslib.commonbiz.model.DraftListModel;
import com.mi.global.bbslib.commonbiz.model.DragDialogStatusModel;
import com.mi.global.bbslib.commonbiz.model.EditEmailResultModel;
import com.mi.global.bbslib.commonbiz.model.FollowerAndFollowingModel;
import com.mi.global.bbslib.commonbiz.model.GrowthTaskModel;
import com.mi.global.bbslib.commonbiz.model.HobbyListModel;
import com.mi.global.bbslib.commonbiz.model.HobbyModel;
import com.mi.global.bbslib.commonbiz.model.InterestedListModel;
import com.mi.global.bbslib.commonbiz.model.LevelDetailsModel;
import com.mi.global.bbslib.commonbiz.model.LevelTasksModel;
import com.mi.global.bbslib.commonbiz.model.MeBannerDataModel;
import com.mi.global.bbslib.commonbiz.model.MediaListModel;
import com.mi.global.bbslib.commonbiz.model.NickPendantModel;
import com.mi.global.bbslib.commonbiz.model.NotificationListModel;
import com.mi.global.bbslib.commonbiz.model.NotificationModel;
import com.mi.global.bbslib.commonbiz.model.PendantModel;
import com.mi.global.bbslib.commonbiz.model.PendantUserModel;
import com.mi.global.bbslib.commonbiz.model.PointsImagesModel;
import com.mi.global.bbslib.commonbiz.model.PrivateMessagesModel;
import com.mi.global.bbslib.commonbiz.model.ProductModel;
import com.mi.global.bbslib.commonbiz.model.PushSettingModel;
import com.mi.global.bbslib.commonbiz.model.RecUserModel;
import com.mi.global.bbslib.commonbiz.model.ReportResultModel;
import com.mi.global.bbslib.commonbiz.model.SignBadgeModel;
import com.mi.global.bbslib.commonbiz.model.SmileyModel;
import com.mi.global.bbslib.commonbiz.model.SyncEmailResultModel;
import com.mi.global.bbslib.commonbiz.model.UploadBgImgResultModel;
import com.mi.global.bbslib.commonbiz.model.UserCenterModel;
import com.mi.global.bbslib.commonbiz.model.UserCenterRepliesListModel;
import com.mi.global.bbslib.commonbiz.model.UserDataModel;
import com.mi.global.bbslib.commonbiz.model.UserGudieConfigModel;
import com.mi.global.bbslib.commonbiz.model.XfcActManagementListModel;
import com.mi.global.bbslib.commonbiz.model.XfcActivityListModel;
import com.mi.global.bbslib.commonbiz.model.XfcActivityQrCodeInfoModel;
import com.mi.global.bbslib.commonbiz.model.XfcClubInfoModel;
import com.mi.global.bbslib.commonbiz.model.XfcManageConfigModel;
import com.mi.global.bbslib.commonbiz.model.XfcManagementDetailListModel;
import com.mi.global.bbslib.commonbiz.model.XfcManagementListModel;
import com.mi.global.bbslib.commonbiz.model.XfcWriteOffResultModel;
import com.mi.global.bbslib.commonbiz.model.param.NickPendantParam;
import com.mi.global.bbslib.commonbiz.model.param.NicknameColorParam;
import com.mi.global.bbslib.commonbiz.model.param.NicknameParam;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface BbsApi {
    /**
     * Uses the same to_user_id and limit as chat/history but takes no after cursor, so each call
     * sends only the conversation and a count.
     */
    @GET("chat/sync")
    Call<ChatHistoryListModel> syncChatMessages(
            @Query("to_user_id") String conversationId,
            @Query("limit") int limit
    );
    /**
     * The whole batch travels in the caller-built body, while followUser below sends one follow
     * per call to a different path.
     */
    @POST("user/follow/batch")
    Call<BasicModel> followBatch(
            @Header("X-CSRF-Token") String csrfToken,
            @Body RequestBody body
    );
    /**
     * The activity id is a primitive int, so it is always sent; a null token drops the header.
     */
    @GET("xfc/write-off/qr")
    Call<XfcActivityQrCodeInfoModel> getWriteOffQrCode(
            @Header("X-CSRF-Token") String csrfToken,
            @Query("xfc_activity_id") int activityId
    );
    /**
     * Posts to the same chat/del path as deleteChatConversation with the same parameter shape, so
     * what gets removed depends only on the body the caller builds.
     */
    @POST("chat/del")
    Call<BasicModel> deleteChatMessage(@Body RequestBody body, @Header("X-CSRF-Token") String csrfToken);
    @GET("recommend/products")
    Call<ProductModel> getRecommendedProducts();


    /**
     * Both paging values are primitives and always sent; this interface does not fix whether
     * pageNum starts at 0 or 1.
     */
    @GET("user/pendant/list")
    Call<PendantModel> getPendantList(
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );
    @POST("user/editHeadUrl")
    Call<BasicModel> editHeadUrl(
            @Header("X-CSRF-Token") String csrfToken,
            @Body RequestBody body
    );
    /**
     * Same header-and-body shape as reportNoticeClick; only the path differs.
     */
    @POST("notice/stat/expose")
    Call<BasicModel> reportNoticeExposure(
            @Header("X-CSRF-Token") String csrfToken,
            @Body RequestBody body
    );
    @POST("xfc/user/update")
    Call<BasicModel> updateXfcUser(@Header("X-CSRF-Token") String csrfToken, @Body RequestBody body);
    /**
     * Cursor paging: a null after is left out of the URL entirely rather than sent as an empty
     * value.
     */
    @GET("comment/user-comment")
    Call<UserCenterRepliesListModel> getUserComments(
            @Query("user_id") String userId,
            @Query("limit") int limit,
            @Query("after") String after
    );
    @POST("user/editSignature")
    Call<BasicModel> editSignature(
            @Header("X-CSRF-Token") String csrfToken,
            @Body RequestBody body
    );
    /**
     * The body comes before the header here, which does not matter because Retrofit maps each
     * argument by its annotation, not its position.
     */
    @POST("draft/del")
    Call<BasicModel> deleteDraft(
            @Body RequestBody body,
            @Header("X-CSRF-Token") String csrfToken
    );
    @GET("xfc/management/me")
    Call<XfcManageConfigModel> getManagementInfo();

    /**
     * Unlike most writes in this interface, it sends no X-CSRF-Token header.
     */
    @POST("xfc/rights/update-isAgree")
    Call<BasicModel> updateRightsAgreement(@Body RequestBody body);

    /**
     * The int follow_type picks which list is returned; its accepted values are not defined in
     * this interface.
     */
    @GET("user/follow-list")
    Call<FollowerAndFollowingModel> getFollowList(
            @Query("user_id") String userId,
            @Query("follow_type") int type,
            @Query("limit") int limit,
            @Query("after") String after
    );
    @GET("user/dialog")
    Call<UserGudieConfigModel> getUserGuideDialog(
            @Header("X-CSRF-Token") String csrfToken
    );
    @POST("user/ban")
    Call<BasicModel> banUser(
            @Header("X-CSRF-Token") String csrfToken,
            @Body RequestBody body
    );
    /**
     * A GET that still sends the token header and decodes the reply into the generic BasicModel.
     */
    @GET("user/del-state")
    Call<BasicModel> getDeleteState(
            @Header("X-CSRF-Token") String csrfToken
    );

    @GET("editor/popup/status")
    Call<DragDialogStatusModel> getPopupStatus();
    /**
     * The body is a param object rather than a RequestBody, so the Retrofit instance needs a
     * converter able to serialize NickPendantParam; without one, Retrofit throws when this method
     * is first called.
     */
    @POST("user/editNickPendant")
    Call<BasicModel> editNickPendant(
            @Header("X-CSRF-Token") String csrfToken,
            @Body NickPendantParam param
    );
    /**
     * notice_type is sent as a String, and a null value drops it from the query.
     */
    @GET("message/middle-list")
    Call<NotificationListModel> getNotificationList(
            @Query("notice_type") String middleType,
            @Query("limit") int limit,
            @Query("after") String after
    );
    @GET("user/profile")
    Call<UserCenterModel> getUserProfile(
            @Query("user_id") String userId
    );

    /**
     * Reads a list through POST, so whatever selects the records travels in the body rather than
     * in query values.
     */
    @POST("xfc/rights/user-record-list")
    Call<XfcManagementDetailListModel> getUserRecordList(@Body RequestBody body);

    @POST("app/agree-policy")
    Call<BasicModel> agreePolicy(@Body RequestBody body);

    @GET("chat/smile")
    Call<SmileyModel> getChatSmileys();
    @GET("bl-switch/value")
    Call<BootloaderConfigModel> getBootloaderConfig();
    @POST("chat/pull-black")
    Call<BasicModel> pullChatBlack(@Body RequestBody body, @Header("X-CSRF-Token") String csrfToken);
    @POST("feedback/add")
    Call<BasicModel> addFeedback(
            @Header("X-CSRF-Token") String csrfToken,
            @Body RequestBody body
    );
    @GET("sync/email")
    Call<SyncEmailResultModel> getEmailSyncResult();
    /**
     * Same shape as updateSettings but posts to a different path.
     */
    @POST("user/setting/all/new")
    Call<BasicModel> updateAllSettings(
            @Header("X-CSRF-Token") String csrfToken,
            @Body RequestBody body
    );
    @GET("recommend/users")
    Call<RecUserModel> getRecommendedUsers(@Header("X-CSRF-Token") String csrfToken);
    @GET("profile-banner/list")
    Call<MeBannerDataModel> getProfileBanners();

    /**
     * Like editNickPendant, this needs a converter for NicknameColorParam on the Retrofit
     * instance.
     */
    @POST("user/editColourNick")
    Call<BasicModel> editNicknameColor(
            @Header("X-CSRF-Token") String csrfToken,
            @Body NicknameColorParam param
    );
    /**
     * Shares chat/del with deleteChatMessage; the two signatures are identical in shape.
     */
    @POST("chat/del")
    Call<BasicModel> deleteChatConversation(
            @Body RequestBody body,
            @Header("X-CSRF-Token") String csrfToken
    );

    @POST("user/blocked")
    Call<BasicModel> blockUser(
            @Body RequestBody body,
            @Header("X-CSRF-Token") String csrfToken
    );
    @GET("chat/user-setting")
    Call<ChatSettingConfigModel> getChatUserSetting(
            @Query("to_user_id") String toUserId
    );
    @GET("xfc/write-off/list")
    Call<XfcActivityListModel> getWriteOffList(
            @Query("xfc_id") int xfcId
    );
    /**
     * Returns EditEmailResultModel instead of BasicModel and sends no token header, the same as
     * subscribeEmail.
     */
    @POST("email/edit")
    Call<EditEmailResultModel> editEmail(@Body RequestBody body);
    @GET("user/check-guide")
    Call<CheckUserGuideModel> getCheckGuide();
    /**
     * The draft id is a long here, while other ids in this interface are Strings or ints.
     */
    @GET("draft/detail")
    Call<DraftDetailModel> getDraftDetail(
            @Query("aid") long aid
    );
    /**
     * The fixed Content-Type replaces the media type the RequestBody was created with, so the
     * request is always labeled application/json.
     */
    @Headers("Content-Type: application/json")
    @POST("user/pendant/take-down")
    Call<BasicModel> takeDownPendant(
            @Body RequestBody body,
            @Header("X-CSRF-Token") String csrfToken
    );
    /**
     * Cursor paging over one conversation: a null after is omitted, and limit is always sent.
     */
    @GET("chat/history")
    Call<ChatHistoryListModel> getChatHistory(
            @Query("to_user_id") String conversationId,
            @Query("limit") int limit,
            @Query("after") String after
    );
    @POST("notice/stat/click")
    Call<BasicModel> reportNoticeClick(
            @Header("X-CSRF-Token") String csrfToken,
            @Body RequestBody body
    );
    @POST("user/setting-update/new")
    Call<BasicModel> updateSettings(
            @Header("X-CSRF-Token") String csrfToken,
            @Body RequestBody body
    );
    @POST("user/editHobby")
    Call<BasicModel> editHobby(
            @Header("X-CSRF-Token") String csrfToken,
            @Body RequestBody body
    );
    @GET("user/data")
    Call<UserDataModel> getUserData();
    @GET("chat/list")
    Call<PrivateMessagesModel> getChatList(@Query("limit") int limit, @Query("after") String after);
    @GET("badge/sign-list")
    Call<SignBadgeModel> getSignBadgeList(
            @Query("user_id") String userId
    );
    /**
     * A POST with no body parameter, so Retrofit sends an empty body and no token header.
     */
    @POST("points/background/resubmission")
    Call<BasicModel> resubmitPointsBackground();

    /**
     * The body is a NicknameParam object, so a converter for it must be registered, as with the
     * other param-object edits.
     */
    @POST("user/editNickName")
    Call<BasicModel> editNickName(
            @Header("X-CSRF-Token") String csrfToken,
            @Body NicknameParam param
    );
    @POST("user/update")
    Call<BasicModel> updateUser(
            @Header("X-CSRF-Token") String csrfToken,
            @Body RequestBody body
    );
    /**
     * Paging here uses page plus page_num with an underscore, unlike the pageNum spelling
     * elsewhere; the query names must match exactly.
     */
    @GET("badge/collect-list")
    Call<SignBadgeModel> getCollectBadgeList(
            @Query("user_id") String userId,
            @Query("page") int page,
            @Query("page_num") int pageNum
    );
    @GET("user/blocked/list")
    Call<BlockUserListModel> getBlockedUserList(
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );
    @POST("email/subscribe")
    Call<EditEmailResultModel> subscribeEmail(@Body RequestBody body);
    @GET("user/thread-collect")
    Call<DiscoverListModel> getThreadCollect(@Query("limit") int limit,@Query("after") String after);
    /**
     * A null device id leaves device_id out of the query.
     */
    @GET("user/setting-info/new")
    Call<PushSettingModel> getPushSettings(
            @Query("device_id") String deviceId
    );

    /**
     * No body and no header, so Retrofit posts an empty body.
     */
    @POST("editor/popup/report")
    Call<BasicModel> reportPopup();
    @POST("user/editProduct")
    Call<BasicModel> editProduct(
            @Header("X-CSRF-Token") String csrfToken,
            @Body RequestBody body
    );
    @GET("xfc/rights/me-management-list")
    Call<XfcManagementListModel> getMyManagementList();

    @GET("chat/init")
    Call<ChattingConfigModel> getChatInit(
            @Query("to_user_id") String toUserId
    );
    /**
     * Returns ReportResultModel rather than BasicModel, so the reply is decoded into a
     * report-specific type.
     */
    @POST("chat/report")
    Call<ReportResultModel> reportChat(
            @Body RequestBody body,
            @Header("X-CSRF-Token") String csrfToken
    );
    @POST("set/special/setting")
    Call<BasicModel> updateSpecialSetting(
            @Header("X-CSRF-Token") String csrfToken,
            @Body RequestBody body
    );
    /**
     * Each part in the list is added in list order and carries its own name and headers; no token
     * header is sent.
     */
    @Multipart
    @POST("points/background/update")
    Call<UploadBgImgResultModel> updatePointsBackground(@Part List<MultipartBody.Part> parts);
    @GET("draft/list")
    Call<DraftListModel> getDraftList(
            @Query("limit") int limit,
            @Query("after") String after
    );
    /**
     * pageSize comes before page in the signature, the reverse of most other paged calls, so
     * callers must pass the arguments in this order.
     */
    @GET("xfc/write-off/activity-list")
    Call<XfcActManagementListModel> getWriteOffActivityList(
            @Query("pageSize") int pageSize,
            @Query("page") int page
    );
    /**
     * Removes one of the activities the user manages (body: activity_id). Guess: no delete call is
     * known; the path is named after its list's (xfc/write-off/activity-list).
     */
    @POST("xfc/write-off/activity-delete")
    Call<BasicModel> deleteWriteOffActivity(
            @Header("X-CSRF-Token") String csrfToken,
            @Body RequestBody body
    );
    /**
     * Same pageNum and pageSize paging as getPendantSquareList, but it decodes into
     * NickPendantModel.
     */
    @GET("points/pendant/list")
    Call<NickPendantModel> getPointsPendantList(
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );
    @GET("pendant-square/list")
    Call<PendantModel> getPendantSquareList(
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );
    @GET("points/background/get")
    Call<PointsImagesModel> getPointsBackground(
            @Query("image_type") int imageType
    );
    /**
     * level is sent as a String, the same as getLevelTaskList.
     */
    @GET("points/detail/list")
    Call<LevelDetailsModel> getPointsDetailList(
            @Query("level") String level
    );
    /**
     * A level's tasks, privileges and rewards (the level details page); level is sent as a string.
     */
    @GET("points/level/task-list")
    Call<LevelTasksModel> getLevelTaskList(
            @Query("level") String level
    );
    @GET("user/bl-switch/state")
    Call<BootloaderStateModel> getBootloaderState();

    @GET("user/hobby/favour/list")
    Call<HobbyListModel> getFavouriteHobbies(
            @Header("X-CSRF-Token") String csrfToken
    );
    @POST("user/ban-chat")
    Call<BasicModel> banChat(
            @Header("X-CSRF-Token") String csrfToken,
            @Body RequestBody body
    );
    @GET("user/pendant")
    Call<PendantUserModel> getUserPendant();

    /**
     * Together with getBootloaderConfig and getBootloaderState, this posts a caller-built body
     * without a token header and decodes the reply into BootloaderAuthModel.
     */
    @POST("apply/bl-auth")
    Call<BootloaderAuthModel> applyBootloaderAuth(@Body RequestBody body);
    @GET("thread/media/link-list")
    Call<MediaListModel> getMediaLinkList(
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );
    @POST("submit/dialog/record")
    Call<BasicModel> submitDialogRecord(
            @Header("X-CSRF-Token") String csrfToken,
            @Body RequestBody body
    );
    @GET("task/list")
    Call<GrowthTaskModel> getTaskList();
    @GET("app/internal-test/switch")
    Call<BetaTestModel> getInternalTestSwitch();
    @GET("recommend/hobbies")
    Call<HobbyModel> getRecommendedHobbies(@Header("X-CSRF-Token") String csrfToken);

    @GET("user/series/list")
    Call<InterestedListModel> getSeriesList();
    /**
     * Returns XfcWriteOffResultModel, so the result of the write-off is decoded into its own type.
     */
    @POST("xfc/write-off")
    Call<XfcWriteOffResultModel> submitWriteOff(
            @Header("X-CSRF-Token") String csrfToken,
            @Body RequestBody body
    );
    @GET("message/middle-category")
    Call<NotificationModel> getNotificationCategories();

    /**
     * Only the token header is sent; Retrofit supplies an empty body for the POST.
     */
    @POST("user/withdrawal/consent")
    Call<BasicModel> consentWithdrawal(@Header("X-CSRF-Token") String csrfToken);

    /**
     * Like takeDownPendant, the fixed Content-Type labels the body application/json whatever media
     * type it was created with.
     */
    @Headers("Content-Type: application/json")
    @POST("user/pendant/update")
    Call<BasicModel> updatePendant(
            @Body RequestBody params,
            @Header("X-CSRF-Token") String csrfToken
    );
    @GET("thread/user-thread")
    Call<DiscoverListModel> getUserThreads(
            @Query("user_id") String userId,
            @Query("limit") int limit,
            @Query("after") String after
    );
    /**
     * The message content and recipient are whatever the caller encodes into the body.
     */
    @POST("chat/send")
    Call<BasicModel> sendChat(
            @Body RequestBody body,
            @Header("X-CSRF-Token") String csrfToken
    );
    @GET("xfc/rights/user-join-info")
    Call<XfcClubInfoModel> getClubJoinInfo();

    /**
     * Neither a body nor a token header is sent; Retrofit posts an empty body.
     */
    @POST("points/background/change-style")
    Call<BasicModel> changeBackgroundStyle();

    @POST("report/setting/dialog")
    Call<BasicModel> submitReportSettingDialog(@Header("X-CSRF-Token") String csrfToken);
    /**
     * Sends one follow per call; followBatch above carries many in its body.
     */
    @POST("user/follow")
    Call<BasicModel> followUser(
            @Header("X-CSRF-Token") String csrfToken,
            @Body RequestBody body
    );

}
