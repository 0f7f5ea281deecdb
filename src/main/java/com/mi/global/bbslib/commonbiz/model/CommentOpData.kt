package com.mi.global.bbslib.commonbiz.model

/**
 * The outcome of an operation on a comment (type 1 reply, 2 and 3 comment operations).
 */
data class CommentOpData(
    val commentId: String?,
    val type: Int,
    val isSuccess: Boolean
)
