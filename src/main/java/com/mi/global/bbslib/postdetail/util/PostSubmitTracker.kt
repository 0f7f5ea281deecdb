package com.mi.global.bbslib.postdetail.util

import com.mi.global.bbslib.commonbiz.model.PostTrackModel
import com.mi.global.bbslib.commonbiz.model.TopicSearchResultModel
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.postdetail.ui.PublishActivity

/**
 * What the publish screen's submit events carry (postTrackSubmitResult): the page it is, where it
 * was opened from, the post being edited and the post's track model.
 */
class PostSubmitTracker(val activity: PublishActivity) {
    val pageType: String get() = activity.currentPage
    val sourceLocation: String get() = activity.sourceLocationPage
    val openPage: String = ""

    /** The post being edited (aid 0 for a new post). */
    val editInfo: EditInfo get() = EditInfo(activity.editThreadAid)

    class EditInfo(val aid: Long)

    /** The post, its author (the user submitting it), its title and type, and its topics joined by commas. */
    fun buildTrackModel(aid: Long, postType: String, topicList: List<*>): PostTrackModel {
        val topics = topicList.filterIsInstance<TopicSearchResultModel.Data.Record>()
        val userId = UserCache.getUserId()
        return PostTrackModel(
            postId = aid,
            authorId = userId,
            actionUserId = userId,
            postTitle = activity.viewModel.draftTitle,
            postType = postType,
            subForumId = null,
            subForumTitle = null,
            topicId = topics.joinToString(",") { it.topic_id.toString() },
            topicTitle = topics.joinToString(",") { it.topic_name.toString() }
        )
    }
}
