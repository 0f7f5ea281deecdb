/*
 * Takes a cover value and turns the editor state held by the activity's pollViewModel into a
 * publish, a draft save or an edit submission. Both modes keep the cover only if it is an http or
 * https URL and collect the selected topic ids. For poll threads they build vote arguments from
 * the view model, and both read the ops field of the constructor's content JSON. Mode 0 publishes
 * either a new thread, when the publish button is clickable, or an edited draft. Any other mode
 * checks the poll fields, then saves a draft or, when editing a published thread, logs an
 * analytics event and posts the thread as a JSON body.
 */
package com.mi.global.bbslib.postdetail.ui

import android.webkit.ValueCallback
import analytics.EventParams
import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.commonbiz.viewmodel.postShortContent
import com.mi.global.bbslib.commonbiz.viewmodel.VoteArgumentModel
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.extentions.DateFormatUtils
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.util.VideoUrlUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject

class ThreadPublishCallback(
    private val activity: ThreadPublishActivity,
    private val content: String,
    private val title: String?,
    private val mode: Int
) : ValueCallback<Any> {

    override fun onReceiveValue(value: Any?) {
        when (mode){
            0->{
                val coverPath = (value as String?)?.replace("\"", "")?.run {
                    if (startsWith("http://") || startsWith(
                            "https://"
                        )
                    ) this else ""
                } ?: ""
                val topicIdList = activity.pollViewModel.selectedTopics.map { it.topic_id }.toTypedArray()
                // For poll threads lastTitle and voteOptionList must be non-null or the !! throws,
                // and a missing board id falls back to 0L.
                val voteMeta = if (activity.isPollThread) {
                    VoteArgumentModel(
                        activity.pollViewModel.lastSaveTime,
                        activity.pollViewModel.lastTitle!!,
                        activity.pollViewModel.boardIdLiveData.value ?: 0L,
                        activity.pollViewModel.voteOptionList!!.toTypedArray() ,
                        activity.pollViewModel.pageCount,
                        activity.pollViewModel.isAnonymous
                    )
                } else null
                // Shadows the constructor's content, so only the ops string of the editor JSON is
                // sent; an absent ops gives an empty string.
                val content = JSONObject(this.content).optString("ops", "")
                if (activity.editThread == null) { // 发布
                    // A new thread is published only while isPublishBtnClickable is true, and the
                    // last argument false marks it as not being a draft edit.
                    if (activity.isPublishBtnClickable) activity.pollViewModel.publish(
                        activity.pollViewModel.draftId,
                        title,
                        content,
                        coverPath,
                        topicIdList,
                        voteMeta,
                        false
                    )
                } else {
                    // When editThread is set, mode 0 publishes only an edited draft, passing true;
                    // editing a published thread does nothing in this mode.
                    if (activity.isEditDraft) activity.pollViewModel.publish(
                        activity.pollViewModel.draftId,
                        title,
                        content,
                        coverPath,
                        topicIdList,
                        voteMeta,
                        true
                    )
                }
            }
            else->{
                val coverPath = (value as String?)?.replace("\"", "")?.run {
                    if (startsWith("http://") || startsWith(
                            "https://"
                        )
                    ) this else ""
                } ?: ""
                val topicIdList = activity.pollViewModel.selectedTopics.map { it.topic_id }.toTypedArray()
                val voteMeta = if (activity.isPollThread) {
                    val voteMetaTemp =
                        VoteArgumentModel(
                            activity.pollViewModel.lastSaveTime,
                            activity.pollViewModel.lastTitle!!,
                            activity.pollViewModel.boardIdLiveData.value ?: 0L,
                            activity.pollViewModel.voteOptionList!!.toTypedArray() ,
                            activity.pollViewModel.pageCount,
                            activity.pollViewModel.isAnonymous
                        )
                    // The checks run in this order, and the first one that fails shows its toast
                    // and returns, so no draft is saved and no request is sent.
                    if (!ThreadPublishActivity.pageCountCheck(activity.pollViewModel)){
                        activity.miToast(activity.getString(StringResourceIds.str_check_polltitle,10,300))
                        return
                    }
                    if (!VideoUrlUtils.containsOnlyAllowedUrls(activity.pollViewModel.lastTitle)){
                        activity.miToast(activity.getString(StringResourceIds.support_url_hint))
                        return
                    }
                    if (!ThreadPublishActivity.pollTitleNotBlank(activity.pollViewModel)){
                        activity.miToast(activity.resources.getString(StringResourceIds.str_check_vote_empty))
                        return
                    }
                    if (!ThreadPublishActivity.pollOptionCheckSupportedUrl(activity.pollViewModel)){
                        activity.miToast(activity.getString(StringResourceIds.support_url_hint))
                        return
                    }
                    voteMetaTemp
                } else null
                val content = JSONObject(this.content).optString("ops", "")
                if (activity.editThread == null) {
                    // selectedBoard must hold a Board here or the cast throws, and title must be
                    // non-null; a new thread is saved as a draft rather than posted.
                    activity.pollViewModel.saveDraft(
                        (activity.pollViewModel.selectedBoard.value as ForumListModel.Data.ForumListItem.Board).board_id,
                        title!!,content,coverPath,topicIdList,voteMeta,
                        (activity.pollViewModel.selectedBoard.value as ForumListModel.Data.ForumListItem.Board).xfc_uuid

                    )
                }
                else if (activity.isEditDraft) {
                    // An edited draft is saved the same way as a new one, with the same board and
                    // content arguments.
                    activity.pollViewModel.saveDraft(
                        (activity.pollViewModel.selectedBoard.value as ForumListModel.Data.ForumListItem.Board).board_id,
                        title!!,content,coverPath,topicIdList,voteMeta,
                        (activity.pollViewModel.selectedBoard.value as ForumListModel.Data.ForumListItem.Board).xfc_uuid)
                }
                else {
                    // Editing a published thread sends the analytics event first and only then
                    // builds and posts the request.
                    val temp_id = activity.pollViewModel.articleId
                    val params = EventParams(25)
                    // EventParams.put takes the value first and the key second.
                    params.put(temp_id.toString(),"post_id")
                    params.put(activity.pollViewModel.lastContent?:"","post_title")
                    params.put(activity.pollViewModel.lastCover,"post_author")
                    params.put(activity.pollViewModel.lastSummary,"post_author_id")
                    params.put((activity.pollViewModel.selectedBoard.value as ForumListModel.Data.ForumListItem.Board?)?.board_name?:"","in_which_subforum")
                    params.put(activity.pollViewModel.joinTopicNames(),"in_which_topic")
                    AnalyticsTracker.trackEvent("click_sub_edit", params.build())
                    val board_id = (activity.pollViewModel.selectedBoard.value as ForumListModel.Data.ForumListItem.Board).board_id
                    val xfc_uuid = (activity.pollViewModel.selectedBoard.value as ForumListModel.Data.ForumListItem.Board).xfc_uuid
                    // 1. 创建根对象
                    val postData = JSONObject()
                    // 文章基础信息
                    postData.put("aid", activity.pollViewModel.articleId)
                    // The board fields are written under keys supplied by the view model, and a
                    // null xfc_uuid is sent as an empty string.
                    postData.put(activity.pollViewModel.xfcUuidKey, xfc_uuid?:"")
                    postData.put(activity.pollViewModel.boardIdKey, board_id)
                    postData.put("title", title!!)
                    postData.put("text_content", content)
                    postData.put("cover", coverPath)
                    postData.put("summary", activity.pollViewModel.summary)
                    // 2. 添加投票对象
                    voteMeta?.let { vote ->
                        postData.put("vote", JSONObject().apply {
                            put("vote_id", vote.vote_id)
                            put("vote_subject", vote.vote_subject)
                            put("vote_expire", vote.vote_expire)
                            // vote_expire is sent both as the raw value and as a date string
                            // formatted by DateFormatUtils.dateFormat.
                            put("vote_expire_date", DateFormatUtils.dateFormat.format(vote.vote_expire))
                            put("vote_option_num_max", vote.voteMaxNum)
                            put("is_single", vote.isSingle)
                            // 投票选项数组
                            put("vote_option", JSONArray().apply {
                                vote.voteOptions?.forEach { option ->
                                    put(JSONObject().apply {
                                        put("option_id", option.option_id)
                                        put("option_content", option.option_content)
                                    })
                                }
                            })
                        })
                    }
                    // topicIdList is never null, so topic_list is always added: an array of
                    // objects that each hold one topic_id, and empty when no topics are selected.
                    topicIdList?.let {
                        postData.put("topic_list",
                            JSONArray().apply {
                                it.forEach { topicId ->
                                    put(JSONObject().put("topic_id", topicId))
                                }
                            })
                    }
                    // The body text is stored in lastRequestJson as well as sent.
                    activity.pollViewModel.lastRequestJson = postData.toString()
                    val body = RequestBody.create(
                        activity.pollViewModel.jsonMediaType.toMediaTypeOrNull(),
                        postData.toString()
                    )
                    activity.pollViewModel.launchWithLoading { activity.pollViewModel.postShortContent(body) }
                }
            }
        }
    }
}
