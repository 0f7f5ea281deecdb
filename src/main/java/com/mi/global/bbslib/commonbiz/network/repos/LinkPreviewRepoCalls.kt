package com.mi.global.bbslib.commonbiz.network.repos

import api.CommunityApi
import api.PostApi
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.ImagesUploadModel
import com.mi.global.bbslib.commonbiz.model.LinkAnalysisModel
import com.mi.global.bbslib.commonbiz.model.ParseDynamicLinkResultModel
import com.mi.global.bbslib.commonbiz.model.SuppressResultModel
import com.mi.global.bbslib.commonbiz.model.TaskFinishModel
import com.mi.global.bbslib.commonbiz.network.ServiceFactory
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonbiz.utils.UserCache
import entity.LinkPreview
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/** Follows or unfollows a user, depending on followType. */
suspend fun LinkPreviewRepoHolder.followUser(userId: String, followType: Int, token: String): BasicModel =
    FollowUser(userId, followType, this, token)()

/** Sets or clears the suppress status of a thread. */
suspend fun LinkPreviewRepoHolder.suppressThread(isSuppress: Boolean, aid: Long): SuppressResultModel =
    UpdateSuppressStatus(this, isSuppress, aid)()

/** Moves a thread to another board and topics. */
suspend fun LinkPreviewRepoHolder.moveThread(newTopicIds: LongArray, aid: Long, newBordId: Long, token: String): BasicModel =
    moveTopicsCoroutine(newTopicIds, aid, newBordId, token)

/** Uploads image files. */
suspend fun LinkPreviewRepoHolder.uploadFiles(files: List<MultipartBody.Part>): ImagesUploadModel =
    UploadImages(this, files)()

private val communityApi by lazy { ServiceFactory.createService(CommunityApi::class.java) }
private val postApi by lazy { ServiceFactory.createService(PostApi::class.java) }

private fun jsonBody(json: JSONObject) = json.toString().toRequestBody(MediaTypes.jsonMediaType)

/** Deletes a thread. */
suspend fun LinkPreviewRepoHolder.deleteThread(aid: Long, token: String): BasicModel =
    network.run { communityApi.deleteText(jsonBody(JSONObject().put("aid", aid)), token).awaitCall() }

/** Takes a thread offline, giving the reason. */
suspend fun LinkPreviewRepoHolder.offlineThread(aid: Long, reason: String, token: String): BasicModel =
    network.run { communityApi.offlineText(jsonBody(JSONObject().put("aid", aid).put("reason", reason)), token).awaitCall() }

/** Asks the server for a thread's status (announce/status). */
suspend fun LinkPreviewRepoHolder.checkPostStatus(aid: Long, token: String): BasicModel =
    network.run { communityApi.checkAnnounceStatus(jsonBody(JSONObject().put("aid", aid)), token).awaitCall() }

/** Hides a thread from the signed-in user's feeds. */
suspend fun LinkPreviewRepoHolder.hideThread(aid: Long, token: String): BasicModel =
    network.run { communityApi.addUserHide(jsonBody(JSONObject().put("aid", aid)), token).awaitCall() }

/** Counts one more share of a thread. */
suspend fun LinkPreviewRepoHolder.addShareCnt(aid: Long): BasicModel =
    network.run { communityApi.addAnnounceShareCount(jsonBody(JSONObject().put("aid", aid))).awaitCall() }

/** Likes (up) or dislikes (down) a thread. */
suspend fun LinkPreviewRepoHolder.thumbThread(aid: Long, isUpVote: Boolean): BasicModel =
    fetchActionRequest(aid, isUpVote, UserCache.getCsrfToken())

/** Submits a vote; the body names the vote and the chosen options. */
suspend fun LinkPreviewRepoHolder.voteThread(voteOptionData: String): BasicModel =
    network.run { postApi.submitVote(voteOptionData.toRequestBody(MediaTypes.jsonMediaType), UserCache.getCsrfToken()).awaitCall() }

/** Sets a stamp (seal) on a thread. */
suspend fun LinkPreviewRepoHolder.stampThread(aid: Long, sealId: Int): BasicModel =
    SealSubmitRequest(aid, sealId, this)()

/** Reports a finished growth task. */
suspend fun LinkPreviewRepoHolder.finishTask(taskId: Int): TaskFinishModel = FinishTask(taskId, this)()

/** Resolves a dynamic (deep) link code. */
suspend fun LinkPreviewRepoHolder.parseDynamicLink(linkCode: String): ParseDynamicLinkResultModel =
    ParseDynamicLink(this, linkCode)()

/** Analyses a link posted in content. */
suspend fun LinkPreviewRepoHolder.analyzeLink(url: String): LinkAnalysisModel =
    network.run { communityApi.analyzeLink(url).awaitCall() }

/** The title of a web page, cached. */
suspend fun LinkPreviewRepoHolder.getHtmlDocTitle(url: String): String = PageTitleFetcher(htmlDocDao).fetch(url)

/** The title and icon of a linked page, cached. */
suspend fun LinkPreviewRepoHolder.getLinkPageTitleAndIcon(url: String): LinkPreview? = fetchLinkPreview(url, linkDocDao)
