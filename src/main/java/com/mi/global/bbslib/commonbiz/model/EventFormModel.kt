/*
 * Plain holder for a post id, topic id and optional link. It is not Parcelable.
 */
package com.mi.global.bbslib.commonbiz.model

data class EventFormModel(
    val postId: Long,
    val topicId: Int,
    val link: String?
)
