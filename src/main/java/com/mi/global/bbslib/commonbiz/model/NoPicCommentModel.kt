/*
 * Wraps a comment as a diffable row whose id and content check both rest on the comment item's
 * hashCode and equals.
 */
package com.mi.global.bbslib.commonbiz.model

import com.idanatz.oneadapter.external.interfaces.Diffable

/**
 * A comment row without pictures.
 */
data class NoPicCommentModel(
    val commentItem: CommentListModel.Data.CommentItem
) : Diffable {
    override val uniqueIdentifier: Long = commentItem.hashCode().toLong()

    override fun areContentTheSame(other: Any): Boolean = other is NoPicCommentModel && other.commentItem == commentItem
}
