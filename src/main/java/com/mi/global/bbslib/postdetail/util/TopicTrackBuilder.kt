/*
 * Builds a PostTrackModel for the post editor from the call's time, board name and chosen topics,
 * plus state read from PublishPostViewModel, UserCache and the default MMKV store. Topic ids and
 * names become two ";"-joined strings. The tracked user id depends on whether the id stored in
 * MMKV equals the view model's lastContent.
 */
package com.mi.global.bbslib.postdetail.util

import com.mi.global.bbslib.commonbiz.model.PostTrackModel
import com.mi.global.bbslib.commonbiz.model.TopicSearchResultModel
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonbiz.viewmodel.PublishPostViewModel
import com.tencent.mmkv.MMKV
import java.util.ArrayList

class TopicTrackBuilder(
    val sourceId: String,
    val sourceLocation: String,
    val viewModel: PublishPostViewModel
) {
    val pageType = "post"

    /** The page that opened the editor. */
    val openPage: String
        get() = sourceLocation

    fun buildTrackModel(time: Long, boardNameStr: String, topics: ArrayList<TopicSearchResultModel.Data.Record>?): PostTrackModel {
        // The keys are set only when topics is non-empty; otherwise both lookups below yield null.
        val topicIdAndName = mutableMapOf<String, String>()
        if (!topics.isNullOrEmpty()) {
            val topicIds = ArrayList<Int>()
            val topicTitles = ArrayList<String>()
            val sbId = StringBuilder()
            val sbName = StringBuilder()
            topics.forEach {
                topicIds.add(it.topic_id)
                topicTitles.add(it.topic_name)
            }
            // Topics (12, "A") and (34, "B") give topicId "12;34" and topicTitle "A;B".
            topicIds.joinTo(sbId, ";")
            topicTitles.joinTo(sbName, ";")
            topicIdAndName["topicId"] = sbId.toString()
            topicIdAndName["topicTitle"] = sbName.toString()
        }
        val userId = UserCache.getUserId()
        val lastContent = viewModel.lastContent
        // The id stored under "key_user_id", or an empty string when none is stored.
        val currentDraftUserKey = MMKV.defaultMMKV().decodeString("key_user_id", "")
        // 记录的用户与当前登录用户一致时使用当前用户 id
        val currentUserId =
            if (!lastContent.isNullOrBlank() && currentDraftUserKey == lastContent) userId else viewModel.lastContent
        val extendData = viewModel.lastSummary ?: ""
        // With no board selected, boardId is null and the board name falls back to "".
        val boardId = viewModel.selectedBoard.value?.board_id
        val boardIdStr = viewModel.selectedBoard.value?.board_name ?: ""
        // The arguments are positional, so their order must match PostTrackModel's constructor;
        // note that boardIdStr holds the board name.
        return PostTrackModel(
            time,
            currentUserId ?: "",
            userId,
            boardNameStr,
            extendData,
            boardId,
            boardIdStr,
            topicIdAndName["topicId"],
            topicIdAndName["topicTitle"]
        )
    }
}
