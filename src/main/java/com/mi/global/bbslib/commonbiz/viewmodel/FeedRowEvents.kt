package com.mi.global.bbslib.commonbiz.viewmodel

/**
 * Changes to a feed row that other screens send to the lists showing the row.
 */

/** An author was followed from the row at pos: the author's id and the new relationship (0 = none). */
data class FollowUserEvent(val pos: Int, val aid: String, val relationship: Int)

/** A change at the row at position `to` for the id `aid` (author id, thread id). */
data class RowEvent<T>(val to: Int, val aid: T)

/** A thread was liked: its aid and the liking user's id. */
data class ThumbsUpEvent(val aid: Long, val umid: String)

/** A picture post was liked: the picture comment id, the liking user's id, the row position. */
data class PictureThumbsUpEvent(val aid: Long, val umid: String, val to: Int)
