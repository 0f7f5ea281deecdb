package com.mi.global.bbslib.commonbiz.model

/**
 * What the analytics events of publishing and editing a post carry: the post, its author and the
 * acting user, the board and the topics.
 */
data class PostTrackModel(
    val postId: Long?,
    val authorId: String?,
    val actionUserId: String?,
    val postTitle: String?,
    val postType: String?,
    val subForumId: Int?,
    val subForumTitle: String?,
    val topicId: String?,
    val topicTitle: String?
)
