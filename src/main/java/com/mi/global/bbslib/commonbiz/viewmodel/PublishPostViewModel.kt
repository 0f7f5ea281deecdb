/*
 * Builds JSON request bodies for publishing a post or saving a draft from editor state, and passes
 * each one to launchWithLoading to send it. The screen sets the board, topics, summary, articleId
 * and draft flags in fields and LiveData first, and publish and saveDraft read them at call time.
 * Poll and topic arguments become nested JSON objects and arrays. saveDraft also keeps its final
 * JSON string in lastRequestJson.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.utils.BadgeTimeUtils
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.extentions.DateFormatUtils
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.commonbiz.model.PostShortContentDraftResultModel
import com.mi.global.bbslib.commonbiz.model.PostShortContentResultModel
import com.mi.global.bbslib.commonbiz.model.TopicSearchResultModel
import com.mi.global.bbslib.commonbiz.model.VoteOptionItem
import com.mi.global.bbslib.commonbiz.network.repos.PostRepository
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject

class PublishPostViewModel(
    application: Application,
    val repo: PostRepository
) :
    BaseViewModel2(application) {
    var isAnonymous = false
    var boardId = 0
    var title = ""
    var content = ""
    /**
     * Always empty: publish and saveDraft take the cover as an argument instead.
     */
    val cover = ""
    /**
     * Only when both hasDraftId and isDraftSaved are true does saveDraft send articleId as
     * draft_id and update the existing draft.
     */
    var hasDraftId = false
    var draftId = 0
    var summary: String? = null

    var isPublishing = false
    val publishResult = MutableLiveData<PostShortContentResultModel?>()
    val draftResult = MutableLiveData<PostShortContentDraftResultModel?>()
    /**
     * Starts null, and publish adds the board keys only once a board is set here.
     */
    val selectedBoard = MutableLiveData<ForumListModel.Data.ForumListItem.Board?>(null)
    val selectedTopics = ArrayList<TopicSearchResultModel.Data.Record>()

    val topicsLiveData = MutableLiveData<ArrayList<TopicSearchResultModel.Data.Record>>()
    val errorLiveData = MutableLiveData<Boolean?>()
    val voteDismissLiveData = MutableLiveData<Boolean>()

    var voteType = 0
    /**
     * Starts with three options whose content is empty.
     */
    var voteOptions: List<VoteOptionItem> = listOf(
        VoteOptionItem(0, 0, "", false),
        VoteOptionItem(0, 0, "", false),
        VoteOptionItem(1, 0, "", false)
    )
    var voteOptionList = ArrayList<VoteOptionItem>()

    fun addTopic(topic: TopicSearchResultModel.Data.Record) {
        // Entries are unique by topic_id, so adding the same id again keeps the first record and
        // drops the new one.
        if (selectedTopics.none { it.topic_id == topic.topic_id })
            selectedTopics.add(topic)
    }

    /**
     * Joins the selected topic names with ";", so topics "A" and "B" give "A;B", and no topics
     * give "".
     */
    fun joinTopicNames(): String {
        val res = StringBuilder()
        val tmp = ArrayList<String>()
        if (selectedTopics.isNotEmpty()) {
            selectedTopics.forEach {
                tmp.add(it.topic_name)
            }
            tmp.joinTo(res, ";")
        }
        return res.toString()
    }

    var lastTitle = ""
    var lastRequestJson = ""

    var lastSaveTime = 0L

    /** Title, author name and author id of the thread being edited, for the tracking of edits. */
    var lastSummary: String? = null
    var lastCover = ""
    var lastContent: String? = null
    /**
     * Both publish and saveDraft send their bodies with this media type.
     */
    val jsonMediaType = "application/json; charset=utf-8"
    val xfcUuidKey = "xfc_uuid"
    val boardIdKey = "board_id"
    /**
     * Starts at 0, and voteDeadlineText formats whatever value it holds, or 0 when it is null.
     */
    val boardIdLiveData = MutableLiveData<Long>(0)
    var pageCount = 1

    /** The poll deadline picked in the poll panel, as "yyyy-MM-dd HH:mm". */
    fun voteDeadlineText(): String = BadgeTimeUtils.formatDateTimeMinutes(boardIdLiveData.value ?: 0L)

    /**
     * Sent as aid when publish edits a post, and as draft_id when saveDraft updates a saved draft.
     */
    var articleId = 0L
    var isDraftSaved = false

    fun publish(
        announce: Int,
        title: String?,
        text: String?,
        cover: String?,
        topicIds: Array<Int>?,
        vote: VoteArgumentModel?,
        isEdit: Boolean
    ) {
        val obj = JSONObject()
        // Only edits carry aid, and new posts leave it out.
        if (isEdit) {
            obj.put("aid", articleId)
        }
        // With no board selected, neither xfc_uuid nor board_id is sent, and a null xfc_uuid
        // becomes "".
        selectedBoard.value?.let { board ->
            obj.put(xfcUuidKey, board.xfc_uuid ?: "")
            obj.put(boardIdKey, board.board_id)
        }
        obj.put("announce_type", announce)
        title?.let {
            obj.put("title", title)
        }
        text?.let {
            obj.put("text_content", text)
        }
        // Android's org.json drops a key whose value is put as null, so a null cover is simply not
        // sent.
        obj.put("cover", cover)
        summary?.let {
            obj.put("summary", it)
        }
        vote?.let {
            val voteJson = JSONObject()
            voteJson.put("vote_subject", vote.vote_subject)
            voteJson.put("vote_expire", vote.vote_expire)
            // The same vote_expire value is sent both raw and as text formatted by
            // DateFormatUtils.dateFormat.
            voteJson.put("vote_expire_date", DateFormatUtils.dateFormat.format(vote.vote_expire))
            voteJson.put("vote_option_num_max", vote.voteMaxNum)
            voteJson.put("is_single", vote.isSingle)
            val voteOpt = JSONArray()
            // Editing sends option ids along with the content; new posts send only the content.
            if (isEdit) {
                vote.voteOptions?.let { ops ->
                    for (opt in ops) {
                        // The trimmed text only decides whether the option is blank, and the
                        // untrimmed text is sent, so " Yes " goes out as " Yes " while "  " is
                        // skipped.
                        val content = opt.option_content.trim()
                        if (content.isNotBlank()) {
                            val voteOption = JSONObject()
                            voteOption.put("option_id", opt.option_id)
                            voteOption.put("option_content", opt.option_content)
                            voteOpt.put(voteOption)
                        }
                    }
                }
            } else {
                vote.voteOptions?.let { ops ->
                    for (opt in ops) {
                        val content = opt.option_content.trim()
                        if (content.isNotBlank())
                            voteOpt.put(opt.option_content)
                    }
                }
            }
            voteJson.put("vote_option", voteOpt)
            obj.put("vote", voteJson)
        }

        // Each id becomes its own object, so [3, 7] gives [{"topic_id":3},{"topic_id":7}]. Null
        // sends no topic_list, and an empty array sends an empty one.
        if (topicIds != null) {
            val topicsArr = JSONArray()
            for (topicId in topicIds) {
                topicsArr.put(JSONObject().put("topic_id", topicId))
            }
            obj.put("topic_list", topicsArr)
        }
        val reqJson = obj.toString()
        val req = RequestBody.create(jsonMediaType.toMediaTypeOrNull(), reqJson)
        launchWithLoading { postShortContent(req) }
    }

    /**
     * Unlike publish, the board id and xfc_uuid come from the arguments here, the title cannot be
     * null, and no aid is sent.
     */
    fun saveDraft(
        boardId: Int,
        title: String,
        text: String?,
        cover: String?,
        topicIds: Array<Int>?,
        vote: VoteArgumentModel?,
        xfc_uuid: String?
    ) {
        val obj = JSONObject()
        obj.put(xfcUuidKey, xfc_uuid ?: "")
        obj.put(boardIdKey, boardId)
        obj.put("title", title)
        obj.put("text_content", text)
        obj.put("cover", cover)

        // A null summary leaves the key out, because org.json removes keys put with null.
        obj.put("summary", summary)
        if (hasDraftId && isDraftSaved) {
            obj.put("draft_id", articleId)
        }

        vote?.let {
            val voteJson = JSONObject()
            voteJson.put("vote_subject", vote.vote_subject)
            voteJson.put("vote_expire", vote.vote_expire)
            voteJson.put("vote_expire_date", DateFormatUtils.dateFormat.format(vote.vote_expire))
            voteJson.put("vote_option_num_max", vote.voteMaxNum)
            voteJson.put("is_single", vote.isSingle)
            val voteOpt = JSONArray()
            // Drafts keep every option as plain content, blank ones included, with no option ids.
            vote.voteOptions?.let { ops ->
                for (opt in ops) {
                    voteOpt.put(opt.option_content)
                }
            }
            voteJson.put("vote_option", voteOpt)
            obj.put("vote", voteJson)
        }

        topicIds?.let {
            val topicsArr = JSONArray()
            for (topicId in topicIds) {
                topicsArr.put(JSONObject().put("topic_id", topicId))
            }
            obj.put("topic_list", topicsArr)
        }
        // The exact draft body is kept here as well as sent.
        lastRequestJson = obj.toString()
        val req = RequestBody.create(jsonMediaType.toMediaTypeOrNull(), lastRequestJson)

        // A saved draft is updated, else a new one is added.
        launchWithLoading { SubmitPostDraftAction(hasDraftId && isDraftSaved, req) }
    }

}
